/*
 * Launches the review flow over the held activity through the policy's review trigger.
 */
package app.review

import android.app.Activity

internal class ReviewPromptCoroutine(
    private val policy: ReviewPromptPolicy,
    private val activity: Activity,
) {
    suspend operator fun invoke() {
        policy.appReviewTrigger.requestAndLaunchReview(activity)
    }
}
