/*
 * Bundles unrelated callbacks in one class: a pager page transformer, a task continuation, a
 * temporal query for the zone offset, and a few logging and passthrough helpers. kind affects only
 * toString. None of the methods keep state between calls.
 */
package app.util5

import android.view.View
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.dorbenor.app.model.ToneSettingsItem
import org.threeten.bp.ZoneOffset
import org.koin.core.logger.Level
import org.slf4j.ILoggerFactory
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import properties.UserProperty

class AppUtils(
    val kind: Int
) : PageTransformer, SuccessContinuation<Void?, Boolean>, TemporalQuery<Any?> {

    fun apply(o: Any?): Any? {
        // Fails on any argument that is not a zzlk, null included.
        return (o as zzlk).zzh()
    }

    // The centred page is shown at full size, every other page shrunk and faded
    override fun transformPage(page: View, position: Float) {
        // Written as two negated comparisons, so 0, -0 and NaN all count as centred.
        if (!(position < 0.0f) && !(position > 0.0f)) {
            page.scaleX = 1.0f
            page.scaleY = 1.0f
            page.alpha = 1.0f
            return
        }
        page.scaleX = 0.75f
        page.scaleY = 0.75f
        page.alpha = 0.6f
    }

    fun map(value: Long): Long {
        return value
    }

    // Offset seconds as an offset, or null where the field is unsupported
    override fun queryFrom(temporal: TemporalAccessor): Any? {
        val field = ChronoField.OFFSET_SECONDS
        if (temporal.isSupported(field)) {
            return ZoneOffset.ofTotalSeconds(temporal.get(field))
        }
        return null
    }

    fun onMessage(message: String?) {
    }

    fun debug(msg: String) {
        // Goes through log to display, which does nothing, so no message is printed.
        log(Level.DEBUG, msg)
    }


    fun log(lvl: Level, msg: String) {
        if (Level.NONE.compareTo(lvl) <= 0) {
            display(lvl, msg)
        }
    }

    override fun then(result: Void?): Task<Boolean> {
        // Ignores the result and returns an already completed task holding true.
        return Tasks.forResult(true)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 24 has a fixed name; any other kind uses Object's default text.
            24 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {

        fun display(level: Level, msg: String) {
        }

        // The analytics key under which a user property is reported
        fun keyOf(property: UserProperty): String = property.key
    }
}
