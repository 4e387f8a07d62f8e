package app.scaffold.topbar

import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.Modifier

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
    fun Modifier.alignBy(
        alignment: Alignment,
    ): Modifier =
        this.then(BorderLayoutChildData(alignment, NoInspectorInfo))
}
