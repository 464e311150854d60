package de.syletec.ladeapp.features.zallaro.impl.auth

import android.Manifest
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.os.PersistableBundle
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.workDataOf
import app.api.idleUntil
import app.api.initFirebase
import app.api.workerParameters
import app.charging3.splitWorkSpec
import app.di.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J55: the signed-in user's background stop of a charge process gives up on a refusal, retries otherwise. */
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

    @Test
    fun queuedStopIsRunByTheSystemThroughTheJobServiceTheAppDeclares() {
        initFirebase()
        app.signIn()
        val workManager = WorkManager.getInstance(app.context)
        val request = OneTimeWorkRequestBuilder<StopZallaRoAuthWorker>().apply { splitWorkSpec("0000-unknown") }.build()
        workManager.enqueue(request)
        // The system's job scheduler as WorkManager hands it its jobs.
        val systemScheduler = WorkManagerImpl.getInstance(app.context).schedulers.filterIsInstance<SystemJobScheduler>().single()
        val scheduler = SystemJobScheduler::class.java.getDeclaredField("mJobScheduler").apply { isAccessible = true }.get(systemScheduler) as JobScheduler
        assertTrue(idleUntil { scheduler.allPendingJobs.isNotEmpty() })
        val job = scheduler.allPendingJobs.single()

        // What the system checks before it takes the job, then starts the job as it does.
        val service = app.context.packageManager.getServiceInfo(job.service, 0)
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, service.permission)
        val parameters = JobParameters::class.java.constructors.maxBy { it.parameterCount }.let { constructor ->
            constructor.newInstance(*constructor.parameterTypes.map {
                when (it) {
                    Int::class.java -> job.id
                    PersistableBundle::class.java -> job.extras
                    Boolean::class.java -> false
                    else -> null
                }
            }.toTypedArray()) as JobParameters
        }
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service.name) as Class<JobService>).create().get().onStartJob(parameters)

        // The backend refuses the unknown charge process: the worker ran and gave up.
        assertTrue(idleUntil { workManager.getWorkInfoById(request.id).get()?.state == WorkInfo.State.FAILED })
    }
}
