package analytics2

import android.os.Bundle
import app.logview.BelmeniaConfig

/**
 * Fills an event's parameter bundle with the values taken from the given config.
 */
class EventBundleAction(
    private val owner: AnalyticsTracker,
    private val params: BelmeniaConfig,
    private val kind: Int,
) : (Bundle) -> Unit {

    override fun invoke(p1: Bundle) {
        // Both branches write the same theme and type values, so kind never changes what the
        // bundle holds.
        when (kind) {
            0 ->
                AnalyticsTracker.putThemeAndType(p1, params)

            else ->
                AnalyticsTracker.putThemeAndType(p1, params)
        }

    }

}
