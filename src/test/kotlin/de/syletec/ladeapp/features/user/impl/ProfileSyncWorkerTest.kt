/*
 * Runs ProfileSyncWorker as the app's WorkManager would and checks its results against the test
 * backend. The first test patches the signed-in user, schedules the sync, checks the unique work
 * carries the user's tag and needs a connected network, then runs one worker and reads the stored
 * first name. The second test checks that a guest fails at once, and that with the backend closed
 * the worker retries or gives up by attempt count.
 */
package de.syletec.ladeapp.features.user.impl

import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.api.workerParameters
import app.charging4.Salutation
import app.di.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.User

/** The signed-in user's profile is synced into the local store in the background. */
@RunWith(RobolectricTestRunner::class)
class ProfileSyncWorkerTest {
    @get:Rule
    val app = TestApp()

    /** One run of the worker as the app's WorkManager builds it (the app's worker factory). */
    private fun sync(runAttemptCount: Int = 0): Result {
        // Going through the configured worker factory gives the worker the same dependencies the
        // app injects. The cast fails if the factory hands back another worker type.
        val worker = app.context.workManagerConfiguration.workerFactory.createWorker(
            app.context, ProfileSyncWorker::class.java.name, workerParameters(Data.EMPTY, runAttemptCount),
        ) as ProfileSyncWorker
        return runBlocking { worker.doWork() }
    }

    @Test
    fun scheduledSyncStoresTheProfileAsTheBackendHasIt() {
        app.signIn()
        val userId = (app.session.readOnlyState.value as User).id
        runBlocking { app.userRepository.patchUser("Moritz", "Mustermann", Salutation.MX) }

        app.userRepository.scheduleProfileSync()

        val queued = WorkManager.getInstance(app.context).getWorkInfosForUniqueWork("profile_sync_worker").get()
        assertTrue(queued.any { "user:$userId" in it.tags && it.constraints.requiredNetworkType == NetworkType.CONNECTED })
        assertEquals(Result.success(), sync())
        assertEquals("Moritz", runBlocking { app.userRepository.loadCurrentUserEntity() }!!.firstName)
    }

    @Test
    fun guestSyncFailsAndAnUnreachableBackendIsRetriedUpToTheSixthRun() {
        assertEquals(Result.failure(), sync())

        app.signIn()
        app.backend.close()

        // WorkManager counts attempts from zero, so attempt 4 is the fifth run and still asks for
        // a retry, while attempt 5, the sixth run, ends in failure.
        assertEquals(Result.retry(), sync(runAttemptCount = 4))
        assertEquals(Result.failure(), sync(runAttemptCount = 5))
    }
}
