/*
 * Stops one charge process in the background without a signed-in session: the API is injected
 * straight into the worker instead of being looked up in a user component. The id is read from
 * "charge_process_id" in the work input. Failures are logged and recorded in Crashlytics; a 4xx
 * status fails the work at once, and others retry while runAttemptCount is below five.
 */
package de.syletec.ladeapp.features.zallaro.impl.unauth

import android.content.Context
import android.os.Build
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import app.error2.ApiException as HttpStatusException
import app.api3.ZallaRoApi as ChargeProcessRepository

@HiltWorker
class StopZallaRoUnauthWorker @AssistedInject constructor(
    private val zallaRoRepo: ChargeProcessRepository,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            val data = inputData
            // Without the id this throws; the error is no HTTP status error, so it is retried like
            // a network failure.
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

                // Example: a 503 on the run counted 4 still retries, while the run counted 5
                // fails.
                runAttemptCount < 5 -> Result.retry()
                else -> {
                    Timber.w("Stopping the charge process failed for good")
                    Result.failure()
                }
            }
        }
    }
}
