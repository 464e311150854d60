/*
 * Background job that sends a logout request for the refresh token in its input data. Any failure,
 * including a missing token, is logged and reported with the attempt count, plus the stop reason
 * on Android 12 and above. It then becomes a result: a client error with a 4xx status fails
 * permanently, other errors retry while fewer than five attempts have run, and after that the work
 * fails.
 */
package de.syletec.ladeapp.features.session.impl

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.api3.AuthApi
import app.network.errors.ClientError as DataCollection
import timber.log.Timber
import app.store.ErrorReporter
import de.syletec.ladeapp.apimodel.model.LogoutRequestDto
import java.util.HashMap

class SessionLogoutWorker(
  private val api: AuthApi,
  appContext: Context,
  workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
  override suspend fun doWork(): Result {
    return try {
      // A missing token throws here and goes through the same catch path as a failed request.
      val refreshToken = checkNotNull(inputData.getString("refresh_token")) { "Missing refresh token" }
      api.logout(LogoutRequestDto(refreshToken))
      Result.success()
    } catch (cause: Throwable) {
      Timber.w(cause, "Logout request failed")
      val extras = HashMap<String, String>()
      extras["runAttemptCount"] = runAttemptCount.toString()
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        extras["stopReason"] = stopReason.toString()
      }
      ErrorReporter.instance().client.report(
        cause,
        extras
      )
      when {
        (cause as? DataCollection)?.statusCode in 400..499 -> {
          Timber.w("Logout failed for good")
          Result.failure()
        }
        // runAttemptCount counts earlier runs from 0, so runs 0 through 4 retry and the sixth run,
        // with count 5, fails.
        runAttemptCount < 5 -> Result.retry()
        else -> {
          Timber.w("Logout failed for good")
          Result.failure()
        }
      }
    }
  }
}
