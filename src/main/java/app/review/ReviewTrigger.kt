/*
 * Asks the Play review manager for review info and, when it is granted, launches the in-app review
 * over the given activity. The launch is not awaited, and failures go to the error reporter.
 */
package app.review

import android.app.Activity
import android.app.Application
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import app.store.ErrorReporter

class ReviewTrigger(application: Application) {
    private val reviewManager = ReviewManagerFactory.create(application)

    suspend fun requestAndLaunchReview(activity: Activity) {
        try {
            // Suspends until the request task completes, then resumes with the review info, or
            // with null when the task failed.
            suspendCoroutine<ReviewInfo?> { continuation ->
                reviewManager.requestReviewFlow()
                    .addOnCompleteListener { continuation.resume(if (it.isSuccessful) it.result else null) }
            }?.let { reviewInfo ->
                reviewManager.launchReviewFlow(activity, reviewInfo)
                    .addOnCompleteListener { Timber.d("App review flow finished") }
            } ?: ErrorReporter.instance().log("App review failed: Failed to get review info")
        } catch (error: Exception) {
            // Exceptions from either call end here and are reported rather than thrown to the
            // caller.
            ErrorReporter.instance().report(error)
        }
    }
}
