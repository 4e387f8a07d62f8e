package app.scaffold.topbar

import androidx.compose.ui.platform.NoInspectorInfo
import v1.r_2

/**
 * Holds [alignBy], which attaches a [BorderLayoutChildData] with the given
 * alignment to a modifier and returns the combined modifier.
 *
 * @see BorderLayoutChildData
 */
object BorderLayoutModifier {
    /**
     * Each call builds a new BorderLayoutChildData, passing NoInspectorInfo as its inspector info.
     */
    fun r_2.alignBy(
        alignment: Alignment,
    ): r_2 =
        this.then(BorderLayoutChildData(alignment, NoInspectorInfo))
}
