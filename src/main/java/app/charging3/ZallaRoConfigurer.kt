/*
 * Sets up a one-time WorkManager request for a charge process. It asks for expedited execution,
 * linear retry backoff, a connected network and the process id as input.
 */
package app.charging3

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import java.util.concurrent.TimeUnit

internal object ZallaRoConfigurer {
    /**
     * Applies expedited, retry, network and input settings to the work request
     * for the given charge process.
     */
    fun configure(
        builder: OneTimeWorkRequest.Builder,
        zallaRoId: String
    ) {
        // If the expedited quota is used up, the work runs as ordinary work instead of failing.
        builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)

        // WorkManager raises backoff delays below its 10 s minimum, so the 2 s given here ends up
        // at least 10 s.
        builder.setBackoffCriteria(BackoffPolicy.LINEAR, 2L, TimeUnit.SECONDS)

        builder.setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )

        // The worker reads the id under this key.
        builder.setInputData(
            Data.Builder()
                .putString("charge_process_id", zallaRoId)
                .build()
        )
    }
}
