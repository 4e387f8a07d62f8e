package app.mandala

import android.graphics.Paint
import android.graphics.Path

/**
 * Holds the paint used to draw a path, together with the path and its layer transform.
 */
class PathPaintHolder (
    val paint: Paint
) {

    /**
     * Both stay null until a path and its transform are assigned.
     */
    var path: Path? = null

    var measurement: LayerTransform? = null
}
