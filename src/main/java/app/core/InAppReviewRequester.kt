package app.core

import android.app.Activity
import android.util.Log
import analytics2.AnalyticsTracker
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import java.util.Locale

class InAppReviewRequester(
    val reviewManager: tc.d_2,
    val analytics: AnalyticsTracker
) {

    /**
     * The event is logged before any outcome is known, so it counts prompts, not review flows
     * actually shown.
     */
    fun requestReview(activity: Activity) {
        analytics.tracker.logEvent("rate_us_prompted", null)
        val reviewService = reviewManager.a
        val logger = tc.g_2.c
        logger.h("requestInAppReview (%s)", reviewService.b)
        val task: Task<ReviewInfo>
        val connection = reviewService.a
        // With no connection, the task fails at once and no review flow is launched.
        if (connection == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                com.google.common.base.i_2.i(logger.b, "Play Store app is either not installed or not the official version")
            }
            val errorCode = -1
            val errorNames = vc.a_2.a
            val message = String.format(
                Locale.getDefault(),
                "Review Error(%d): %s",
                errorCode,
                if (!errorNames.containsKey(errorCode)) ""
                else errorNames[errorCode] +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    vc.a_2.b[errorCode] + ")"
            )
            // An already-failed task lets the listener below take its unsuccessful path.
            task = Tasks.forException(ReviewException(Status(errorCode, message)))
        } else {
            val source = TaskCompletionSource<ReviewInfo>()
            val request = tc.e_2(reviewService, source, source, 0)
            synchronized(connection.f) {
                connection.e.add(source)
                source.task.addOnCompleteListener(jd.m_2(connection, source, 2))
            }
            // k counts requests; a value above zero before incrementing means a connection is
            // already in use.
            synchronized(connection.f) {
                if (connection.k.getAndIncrement() > 0 && Log.isLoggable("PlayCore", Log.DEBUG)) {
                    com.google.common.base.i_2.i(connection.b.b, "Already connected to the service.")
                }
            }
            connection.a().post(tc.e_2(connection, source, request, 1))
            task = source.task
        }
        // Only a successful result launches the flow. Failures end here with nothing shown.
        task.addOnCompleteListener { result ->
            if (result.isSuccessful) {
                reviewManager.launchReviewFlow(activity, result.result)
            }
        }
    }
}
