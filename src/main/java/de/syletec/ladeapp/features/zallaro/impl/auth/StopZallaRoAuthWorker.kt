/*
 * Runs in the background to stop one charge process, whose id arrives in the work input under
 * "charge_process_id". The stop goes through the repository taken from the current session's user
 * component, so a session must exist when the work runs. Every throw is logged, tagged in
 * Crashlytics with the attempt count and recorded; a 4xx HTTP status ends the work, and any other
 * failure retries until the attempt count reaches five.
 */
package de.syletec.ladeapp.features.zallaro.impl.auth

import android.content.Context
import android.os.Build
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import zallaro.ZallaRoAuthEntryPoint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.EntryPoints
import timber.log.Timber
import app.error2.ApiException as HttpStatusException
import user.Session as UserSession

@HiltWorker
class StopZallaRoAuthWorker @AssistedInject constructor(
    private val session: UserSession,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            // The repository lives in the user-scoped component of the current session.
            val zallaRoRepo = EntryPoints.get(
                session.userComponent(),
                ZallaRoAuthEntryPoint::class.java,
            ).zallaRoRepo()

            val data = inputData
            // A missing id throws an IllegalStateException, which is no HTTP status error, so it
            // takes the retry path rather than failing at once.
            val zallaRoId = data.getString("charge_process_id") ?: error("Missing charge process id")

            zallaRoRepo.stopZallaRo(zallaRoId)
            Result.success()
        } catch (e: Throwable) {
            Timber.e(e, "Stopping the charge process failed")

            FirebaseCrashlytics.getInstance().setCustomKeys {
                key("runAttemptCount", "$runAttemptCount")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    key("stopReason", "$stopReason")
                }
            }
            FirebaseCrashlytics.getInstance().recordException(e)

            // Client errors (4xx) are not retried.
            when {
                e is HttpStatusException && e.code in 400..499 -> {
                    Timber.w("Stopping the charge process failed for good")
                    Result.failure()
                }

                // runAttemptCount starts at 0, so runs counted 0 to 4 retry and the run counted 5
                // fails, giving six runs at most.
                runAttemptCount < 5 -> Result.retry()
                else -> {
                    Timber.w("Stopping the charge process failed for good")
                    Result.failure()
                }
            }
        }
    }
}
