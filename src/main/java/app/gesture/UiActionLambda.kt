/*
 * Provides one function object whose kind code picks its behaviour; kind 7 fills an analytics
 * Bundle with a notification title derived from a resource id.
 */
package app.gesture

import androidx.compose.ui.layout.*
import analytics2.AnalyticsTracker
import android.os.Bundle

/**
 * Function object shared by several list, layout, effect and analytics callbacks;
 * [kind] selects which one runs, [first] and [second] hold the captured values.
 */
class UiActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Only kind 7 is handled; any other kind throws.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            7 -> {
                val titleRes = first as Int?
                val tracker = second as AnalyticsTracker
                val bundle = p as Bundle
                var title: String? = null
                // A null id leaves the title null, and one fixed id gets a literal name instead of
                // its resource entry name.
                if (titleRes == null || titleRes != 2131951827) {
                    if (titleRes != null) {
                        val resourceEntryName = tracker.context.resources.getResourceEntryName(titleRes)
                        // Underscores become spaces, so an entry named daily_tip yields "daily
                        // tip".
                        title = resourceEntryName.replace('_', ' ')
                    }
                } else {
                    title = "nightly_wellness_check"
                }
                bundle.putString("notification_title", title)
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
