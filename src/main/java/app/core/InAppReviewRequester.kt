package app.core

import android.app.Activity
import analytics2.AnalyticsTracker
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class InAppReviewRequester(
    val reviewManager: ReviewManager,
    val analytics: AnalyticsTracker
) {

    /**
     * The event is logged before any outcome is known, so it counts prompts, not review flows
     * actually shown.
     */
    fun requestReview(activity: Activity) {
        analytics.tracker.logEvent("rate_us_prompted", null)
        // The review library gives a failed task when no official store app can serve it.
        val task: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        // Only a successful result launches the flow. Failures end here with nothing shown.
        task.addOnCompleteListener { result ->
            if (result.isSuccessful) {
                reviewManager.launchReviewFlow(activity, result.result)
            }
        }
    }
}
