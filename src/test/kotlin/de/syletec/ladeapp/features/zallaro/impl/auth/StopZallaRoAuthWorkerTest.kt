package de.syletec.ladeapp.features.zallaro.impl.auth

import android.Manifest
import android.content.ComponentName
import androidx.work.ListenableWorker.Result
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.workDataOf
import app.api.initFirebase
import app.api.workerParameters
import app.di.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user's background stop of a charge process gives up on a refusal, retries otherwise. */
@RunWith(RobolectricTestRunner::class)
class StopZallaRoAuthWorkerTest {
    @get:Rule
    val app = TestApp()

    /** One run of the worker as the app's WorkManager builds it (the app's worker factory). */
    private fun stop(zallaRoId: String, runAttemptCount: Int = 0): Result {
        val worker = app.context.workManagerConfiguration.workerFactory.createWorker(
            app.context, StopZallaRoAuthWorker::class.java.name,
            workerParameters(workDataOf("charge_process_id" to zallaRoId), runAttemptCount),
        ) as StopZallaRoAuthWorker
        return runBlocking { worker.doWork() }
    }

    @Test
    fun refusedStopIsNotRetriedAndAnUnreachableBackendIsRetriedUpToTheSixthRun() {
        initFirebase()
        app.signIn()

        assertEquals(Result.failure(), stop("0000-unknown"))

        app.backend.close()

        assertEquals(Result.retry(), stop("any", runAttemptCount = 4))
        assertEquals(Result.failure(), stop("any", runAttemptCount = 5))
    }

    /** The system runs the queued stop through WorkManager's job service, which it takes only when the app declares it. */
    @Test
    fun theJobServiceThatRunsTheQueuedStopIsDeclared() {
        val service = app.context.packageManager.getServiceInfo(ComponentName(app.context, SystemJobService::class.java), 0)
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, service.permission)
    }
}
