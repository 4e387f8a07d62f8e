package app.util

import android.graphics.Path
import android.graphics.RectF
import app.mandala.MorphableShapes
import com.motionscape.belmenia.model.MandalaShape
import kotlin.math.floor

/** Lays out the layers of a morphing shape view (MandalaView). */
object StringResources {
    private const val POINTS = 96

    /** Drops every layer's path, so nothing is drawn until the next layout. */
    fun clear(view: MorphableShapes) {
        for (layer in view.shapeLayers) layer.path = null
    }

    /**
     * Gives each layer the outline between the shapes at fromShapeIndex and toShapeIndex, mixed by
     * the fraction of transformProgress, centred in [bounds] and filling its shorter side.
     */
    fun layout(view: MorphableShapes, bounds: RectF) {
        val shapes = view.shapes
        if (shapes.isEmpty()) return
        val from = shapes[Math.floorMod(view.fromShapeIndex, shapes.size)]
        val to = shapes[Math.floorMod(view.toShapeIndex, shapes.size)]
        val progress = view.transformProgress.value
        val t = progress - floor(progress)
        val radius = minOf(bounds.width(), bounds.height()) / 2f * 0.9f
        val cx = bounds.centerX()
        val cy = bounds.centerY()
        for (layer in view.shapeLayers) {
            val path = Path()
            for (i in 0..POINTS) {
                val angle = MandalaShape.FULL_TURN * i / POINTS
                val (fx, fy) = from.pointAt(angle)
                val (tx, ty) = to.pointAt(angle)
                val x = cx + radius * (fx + (tx - fx) * t) / 2f
                val y = cy + radius * (fy + (ty - fy) * t) / 2f
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            layer.path = path
        }
    }
}
