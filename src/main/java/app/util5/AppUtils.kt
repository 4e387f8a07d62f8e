package app.util5

import analytics2.AnalyticsTracker
import android.view.View
import app.audio.meter.ToneConfig
import callbacks.Callback
import com.facebook.FacebookSdk
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentRegistrar
import com.dorbenor.app.model.ToneSettingsItem
import convert.LongMapper
import date.UtcOffset
import app.logview.MorningDetailFact
import app.logview.MorningDetailGoal
import app.logview.Wisdom
import fbsettings.AppSettingsManager
import fbsettings.ErrorClassification
import kotlin.coroutines.f_2
import logging.LogSink
import app.morning.MorningDetail
import org.koin.core.logger.Level
import org.slf4j.ILoggerFactory
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.c_2
import org.threeten.bp.temporal.h_2
import pager.PageTransform
import providers.Provider
import properties.UserProperty
import registry.RegisteredComponent
import tracing.TracedFactory
import transform.Transformer

/**
 * One class implements many single-method interfaces; kind is read only by toString, and every
 * other override ignores it.
 */
class AppUtils(
    val kind: Int
) : PageTransform, LogSink, SuccessContinuation<Void?, Boolean>, LongMapper, ILoggerFactory, f_2, h_2<Any?>,
    Transformer, Callback, Provider {

    override fun apply(o: Any?): Any? {
        // A null input or any type other than zzlk fails the cast and throws.
        return (o as zzlk).zzh()
    }

    // The centred page is shown at full size, every other page shrunk and faded
    override fun transformPage(page: View, position: Float) {
        // Two negated comparisons treat only exactly zero (either sign) as centred, and NaN passes
        // both tests, so it is also shown full size.
        if (!(position < 0.0f) && !(position > 0.0f)) {
            page.scaleX = 1.0f
            page.scaleY = 1.0f
            page.alpha = 1.0f
            return
        }
        // Any non-zero offset gets the same fixed shrink, with no gradual scaling: position 0.01
        // and position 3 both give scale 0.75 and alpha 0.6.
        page.scaleX = 0.75f
        page.scaleY = 0.75f
        page.alpha = 0.6f
    }

    override fun map(value: Long): Long {
        // Identity mapping, so the value comes back unchanged.
        return value
    }

    // Offset seconds as an offset, or null where the field is unsupported
    override fun e(temporal: c_2): Any? {
        val field = ChronoField.OFFSET_SECONDS
        // Support is checked before the field is read, so an unsupported temporal yields null
        // instead of a read attempt.
        if (temporal.e(field)) {
            return UtcOffset.fromSeconds(temporal.a(field))
        }
        return null
    }

    /**
     * Every message is discarded.
     */
    override fun onMessage(message: String?) {
    }

    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    /**
     * Synchronized on this instance, so concurrent lookups through the same object run one at a
     * time.
     */
    @Synchronized
    fun errorClassification(): ErrorClassification {
        val manager = AppSettingsManager.instance
        val settings = AppSettingsManager.settingsFor(FacebookSdk.getApplicationId())
        // Without settings for the current app id, the shared default classification is returned.
        if (settings == null) {
            return ErrorClassification.shared.defaultClassification()
        }
        return settings.errorClassification
    }

    fun log(lvl: Level, msg: String) {
        if (Level.NONE.compareTo(lvl) <= 0) {
            display(lvl, msg)
        }
    }

    // Gives each named component a factory wrapped with its name
    fun wrapComponents(registrar: ComponentRegistrar): List<RegisteredComponent> {
        val list = ArrayList<RegisteredComponent>()
        // The cast assumes every entry is a RegisteredComponent. Order is kept, and unnamed
        // components pass through unwrapped.
        for (item in registrar.components as List<RegisteredComponent>) {
            var component = item
            val name = component.name
            if (name != null) {
                val factory = TracedFactory(10, name, component)
                // Every field is copied except the factory, which is replaced by the traced one.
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
            list.add(component)
        }
        return list
    }

    override fun then(result: Void?): Task<Boolean> {
        // The incoming result is ignored, and the task always succeeds with true.
        return Tasks.forResult(true)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 24 has its own label, and every other kind falls back to the default
            // object string.
            24 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Maps each detail subtype to its analytics id key. Null or any other subtype throws
         * NoWhenBranchMatchedException.
         */
        fun idKeyFor(duration: MorningDetail?): String {
            val props = AnalyticsTracker.registeredIds
            return when (duration) {
                is MorningDetailFact -> "fun_fact_id"
                is Wisdom -> "wisdom_id"
                is MorningDetailGoal -> "goal_id"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        fun display(level: Level, msg: String) {
        }

        // The analytics key under which a user property is reported
        fun keyOf(property: UserProperty): String = property.key

        // Falls back to the item with id 18188, then to the first item
        fun toneSettingFor(integer: Int?): ToneSettingsItem {
            val items = ToneSettingsItem.values()

            var user: ToneSettingsItem? = null

            for (password in items) {
                // A null argument matches nothing and goes straight to the fallback search.
                if (integer != null && password.nickname == integer) {
                    user = password
                    break
                }
            }

            if (user == null) {
                for (password in items) {
                    val bounds = ToneConfig.settingToggleType
                    if (password.nickname == 18188) {
                        return password
                    }
                }
            }

            // user is still null here only when no item has nickname 18188. first() throws if the
            // enum has no values.
            return user ?: items.first()
        }
    }
}
