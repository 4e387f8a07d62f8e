package analytics2

import android.os.Bundle

/**
 * Fills a feature alert event's parameters: the shown feature (the page, or its analytics value)
 * under "feature". [kind] tells the call sites apart and changes nothing in the parameters.
 */
class FeatureAlertLogger(private val feature: Any?, private val kind: Int = 0) : (Bundle) -> Unit {
    override fun invoke(params: Bundle) {
        params.putString("feature", feature?.toString()?.lowercase())
    }
}
