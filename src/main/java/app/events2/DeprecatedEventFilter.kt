/*
 * Keeps shared, process-wide state: a set of deprecated event names and a list of per-event
 * parameter rules. Both are filled from the app settings' deprecated-events JSON. Removal only has
 * an effect once the names are loaded and enabled is set to true. Both entry points do nothing
 * while FensaTix reports the object as shielded.
 */
package app.events2

import com.facebook.FacebookSdk
import fensatix.FensaTix
import appevents.FeatureAlertEvent
import org.json.JSONObject
import sdkinternal.AppSettingsManager
import sdkinternal.ParamParser

object DeprecatedEventFilter {

    @JvmField
    var enabled = false
    @JvmField
    val rules: ArrayList<ChartBarEntry> = ArrayList()
    @JvmField
    val deprecatedEvents: HashSet<String> = HashSet()

    /**
     * Removes, in place, every event whose name is in deprecatedEvents. Does nothing while enabled
     * is false, and hands any error to FensaTix instead of throwing.
     */
    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<FeatureAlertEvent>) {
        if (FensaTix.isShielded(DeprecatedEventFilter::class.java)) return
        try {
            if (enabled) {
                // Removing through the iterator lets the list shrink while it is being walked,
                // without a ConcurrentModificationException.
                val it = events.iterator()
                while (it.hasNext()) {
                    val event = it.next()
                    if (deprecatedEvents.contains(event.eventName)) {
                        it.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            FensaTix.shieldCrash(e, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (FensaTix.isShielded(this)) return
        try {
            val appSettings = AppSettingsManager.queryAppSettings(
                FacebookSdk.getApplicationId(),
                false
            ) ?: return
            val jsonString = appSettings.deprecatedEventsJson
            if (jsonString != null && jsonString.isNotEmpty()) {
                val eventJsonObject = JSONObject(jsonString)
                // The rules list is cleared on each reload, but deprecatedEvents is not, so names
                // from earlier loads remain.
                rules.clear()
                // The JSON is keyed by event name. For example,
                // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":[...]}} adds "a" to
                // deprecatedEvents and adds a rule for "b".
                for (key in eventJsonObject.keys()) {
                    // getJSONObject throws when a value is not an object. That stops the loop
                    // through the Exception catch and leaves rules holding only the entries
                    // already read.
                    val o = eventJsonObject.getJSONObject(key)
                    if (o != null) {
                        val isDeprecatedEvent = o.optBoolean("is_deprecated_event")
                        if (isDeprecatedEvent) {
                            deprecatedEvents.add(key)
                        } else {
                            val array = o.optJSONArray("deprecated_param")
                            var paramNames: List<String?> = ArrayList()
                            val rule = ChartBarEntry(key, paramNames)
                            if (array != null) {
                                paramNames = ParamParser.parseDeprecatedParams(array)
                                rule.deprecateParams = paramNames
                            }
                            rules.add(rule)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return
        } catch (e: Throwable) {
            FensaTix.shieldCrash(e, this)
        }
    }
}
