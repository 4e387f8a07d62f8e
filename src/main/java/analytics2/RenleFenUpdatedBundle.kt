/*
 * Fills an analytics bundle describing a settings update: the source's analytics name, each
 * selected-item list joined into one comma-separated string with its size stored beside it, and
 * the two switch flags.
 */
package analytics2

import android.os.Bundle
import com.dorbenor.app.analytics.AnalyticsEvents.RenleFen.RenleFenUpdated.AnalyticsRenleFenSource

class RenleFenUpdatedBundle(
    private val source: AnalyticsRenleFenSource,
    private val selectedDefaultItems: ArrayList<Any?>,
    private val selectedCustomItems: ArrayList<Any?>,
    private val askSwitchState: Boolean,
    private val askSwitchToggled: Boolean,
) : (Bundle) -> Unit {

    override fun invoke(p1: Bundle) {
        p1.putString("source", source.analyticsName)
        // Each item is turned into text by SleepNoteItemLabel(0) before joining, so three items
        // give a string like "a,b,c" with a count of 3, and an empty list gives an empty string
        // with a count of 0.
        p1.putString(
            "selected_default_items",
            selectedDefaultItems.joinToString(",", transform = SleepNoteItemLabel(0)))
        p1.putInt("selected_default_item_count", selectedDefaultItems.size)
        p1.putString(
            "selected_custom_items",
            selectedCustomItems.joinToString(",", transform = SleepNoteItemLabel(1)))
        p1.putInt("selected_custom_item_count", selectedCustomItems.size)
        p1.putBoolean("ask_switch_state", askSwitchState)
        p1.putBoolean("ask_switch_toggled", askSwitchToggled)
    }

}
