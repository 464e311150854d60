/*
 * Launches the in-app review prompt once per pending request, and only while the session flag is
 * true.
 */
package app.activity

import androidx.compose.runtime.State
import app.review.ReviewPromptCoroutine
import de.syletec.ladeapp.features.start.MainActivity
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

class AppReviewCoroutine(
    val activity: MainActivity,
    val sessionFlag: State<Boolean>,
) {

    suspend fun run() {
        if (sessionFlag.value) {
            val policy = activity.viewModel.appReviewRepo
            // getAndUpdate clears the prompt flag atomically and returns its old value, so only
            // the caller that saw true launches the prompt and clears the stored pending mark.
            if (policy.promptStateFlow.getAndUpdate { false }) {
                policy.storage.hasPendingAppReview = false
                policy.appCoroutineScope.launch {
                    ReviewPromptCoroutine(policy, activity)()
                }
            }
        }
    }
}
