/*
 * Fills a Bundle passed in by the caller, choosing one of two fixed key sets by kind and taking
 * the values from the three captured fields. It returns Unit or throws.
 */
package androidx.compose.foundation.text.selection

import android.os.Bundle
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet

/**
 * Shared lambda implementation: [kind] selects which body runs, the three captured values are kept in
 * [arg1], [arg2] and [arg3].
 */
class s0_2(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 10 or 25 throws IllegalArgumentException, and captured values of the
        // wrong type fail at their casts.
        return when (kind) {
            10 -> {
                val action = arg1 as String
                val source = arg2 as AnalyticsEvents.MailingList.Source
                val origin = arg3 as AnalyticsEvents.MailingList.Origin?
                val bundle = p1 as Bundle
                // Kotlin's lowercase() ignores the device locale, so "Subscribe" is stored as
                // "subscribe".
                bundle.putString("action", action.lowercase())
                bundle.putString("source", source.value)
                // A null origin leaves the "origin" key absent instead of storing null.
                if (origin != null) {
                    bundle.putString("origin", origin.value)
                }
                Unit
            }
            25 -> {
                val requestKey = arg1 as String
                val style = arg2 as MicPermissionBottomSheet.Style
                val variation = arg3 as String
                val bundle = p1 as Bundle
                bundle.putString("KeyRequest", requestKey)
                bundle.putSerializable("Context", style)
                // Dismissable is always true, whatever the captured values are.
                bundle.putBoolean("Dismissable", true)
                bundle.putString("AnalyticsVariation", variation)
                Unit
            }
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
