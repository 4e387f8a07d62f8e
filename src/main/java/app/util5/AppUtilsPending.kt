/*
 * Maps inputs to lookups held elsewhere: settings for the current Facebook app id, components of a
 * Firebase registrar, kinds of morning detail and stored tone numbers. The object keeps no state
 * of its own, so its functions can be called in any order.
 */
package app.util5

import analytics2.AnalyticsTracker
import app.audio.meter.ToneConfig
import com.facebook.FacebookSdk
import com.google.firebase.components.ComponentRegistrar
import app.logview.MorningDetailFact
import app.logview.MorningDetailGoal
import app.logview.Wisdom
import fbsettings.AppSettingsManager
import fbsettings.ErrorClassification
import app.morning.MorningDetail
import registry.RegisteredComponent
import tracing.TracedFactory
import com.dorbenor.app.model.ToneSettingsItem

/**
 * Members of AppUtils that wait on classes not built yet, moved here unchanged so that AppUtils
 * itself builds.
 */
object AppUtilsPending {
    /**
     * Holds the object's monitor for the whole lookup, so concurrent callers take turns.
     */
    @Synchronized
    fun errorClassification(): ErrorClassification {
        val manager = AppSettingsManager.instance
        val settings = AppSettingsManager.settingsFor(FacebookSdk.getApplicationId())
        // With no settings stored for the current application id, the shared default
        // classification is returned instead.
        if (settings == null) {
            return ErrorClassification.shared.defaultClassification()
        }
        return settings.errorClassification
    }

    // Gives each named component a factory wrapped with its name
    fun wrapComponents(registrar: ComponentRegistrar): List<RegisteredComponent> {
        val list = ArrayList<RegisteredComponent>()
        for (item in registrar.components as List<RegisteredComponent>) {
            var component = item
            val name = component.name
            // Unnamed components are kept as they are; a named one is rebuilt with every other
            // field copied and its factory replaced by a TracedFactory over the original
            // component.
            if (name != null) {
                val factory = TracedFactory(10, name, component)
                component = RegisteredComponent(
                    name,
                    component.provided,
                    component.required,
                    component.mode,
                    component.kind,
                    factory,
                    component.published
                )
            }
            // The output keeps the registrar's order and count, one entry per input.
            list.add(component)
        }
        return list
    }

        fun idKeyFor(duration: MorningDetail?): String {
            val props = AnalyticsTracker.registeredIds
            // A null detail or any other subtype throws NoWhenBranchMatchedException; for example,
            // a Wisdom yields "wisdom_id".
            return when (duration) {
                is MorningDetailFact -> "fun_fact_id"
                is Wisdom -> "wisdom_id"
                is MorningDetailGoal -> "goal_id"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Falls back to the item with id 18188, then to the first item
        fun toneSettingFor(integer: Int?): ToneSettingsItem {
            val items = ToneSettingsItem.values()

            var user: ToneSettingsItem? = null

            // The first pass takes the first item whose nickname equals integer; a null integer
            // matches nothing.
            for (password in items) {
                if (integer != null && password.nickname == integer) {
                    user = password
                    break
                }
            }

            // The second pass runs only when nothing matched, and returns the item with nickname
            // 18188 directly.
            if (user == null) {
                for (password in items) {
                    val bounds = ToneConfig.settingToggleType
                    if (password.nickname == 18188) {
                        return password
                    }
                }
            }

            // Returns the match, or else the first constant; first() throws if the enum is empty.
            return user ?: items.first()
        }
}
