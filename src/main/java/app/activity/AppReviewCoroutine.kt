package app.activity

import androidx.compose.runtime.MutableState
import de.syletec.ladeapp.features.start.MainActivity
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

class AppReviewCoroutine(
    val activity: MainActivity,
    val sessionFlag: MutableState<Boolean>,
) {

    suspend fun run() {
        if (sessionFlag.value) {
            val policy = activity.viewModel.appReviewRepo
            // getAndUpdate clears the pending flag and returns its old value in one step, so
            // concurrent runs launch at most one prompt.
            if (policy.pendingPrompt.getAndUpdate { false }) {
                policy.storage.reviewPending = false
                policy.scope.launch {
                    policy.promptCoroutine(activity)
                }
            }
        }
    }
}
