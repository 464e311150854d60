package de.syletec.ladeapp.features.user.impl

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.EntryPoints
import java.util.concurrent.CancellationException
import app.error2.ApiException as HttpStatusException
import user.Session as UserSession

/**
 * Background profile sync: fetches the signed-in user's profile (GET users/self) and stores it in
 * the user's profile database. Enqueued by ProfileRepository.scheduleProfileSync as the unique
 * work "profile_sync_worker" that needs a network connection.
 */
@HiltWorker
class ProfileSyncWorker @AssistedInject constructor(
    private val session: UserSession,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A guest has no profile to sync, so the work ends without retrying.
        if (!session.loggedIn) return Result.failure()
        return try {
            EntryPoints.get(session.userComponent(), ProfileSyncEntryPoint::class.java)
                .userRepository()
                .syncProfile()
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A client error (4xx) will not go away on its own; anything else is tried again,
            // at most MAX_RUNS runs in all.
            when {
                e is HttpStatusException && e.code in 400..499 -> Result.failure()
                runAttemptCount < MAX_RUNS - 1 -> Result.retry()
                else -> Result.failure()
            }
        }
    }

    private companion object {
        const val MAX_RUNS = 6
    }
}
