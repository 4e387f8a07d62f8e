/*
 * Callable object used as a draw or layer block. Kind 0 rebuilds the state's shared outline path
 * on every call, then clips and translates content. Kind 1 sets layer alpha through the given
 * function. Any other kind throws.
 */
package app.ui.shadow

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import shapes.BorderShape

/**
 * kind selects the body: 0 draws clipped scroll content, 1 sets layer alpha (the transition
 * frame branch is in EffectLambdaUnused). amount and target change meaning with kind.
 */
class EffectLambda(
    val amount: Any,
    val target: Float,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val st = amount as ScrollShadowState
            val drawScope = p1 as ContentDrawScope
            val px: Float = with(drawScope) { st.elevation.toPx() }
            // f is the outline's bottom line, one elevation above the bottom edge.
            val f = drawScope.size.height - px
            val y = target
            // f2 is elevation plus target, floored at zero. With 8 px elevation and target -20,
            // the sum is -12, which becomes 0, so a straight bottom line is used.
            var f2 = px + y
            if (f2 < 0.0f) {
                f2 = 0.0f
            }
            var borderShape: BorderShape? = null
            if (f2 > 0.0f) {
                val w = drawScope.size.width
                // The curve angle is four times the arctangent of 2·f2/w, in degrees. For w = 100
                // and f2 = 10 that is about 4 × 11.31, or 45.2.
                val angle = 4.0f * (Math.atan((f2 * 2.0f / w).toDouble()).toFloat() * 180.0f / 3.141592653589793).toFloat()
                borderShape = BorderShape(w, angle)
            }
            val outline2 = st.outline
            // The path belongs to the state and is reused across frames, so it must be cleared
            // before new segments are added.
            outline2.reset()
            // The bottom edge is either the curved shape placed at y = f or a straight line
            // running right to left at f. The outline then goes up the left side, across the top
            // and closes.
            if (borderShape != null) {
                outline2.addPath(borderShape.path.value, Offset(0.0f, f))
            } else {
                outline2.moveTo(drawScope.size.width, f)
                outline2.lineTo(0.0f, f)
            }
            outline2.lineTo(0.0f, 0.0f)
            outline2.lineTo(drawScope.size.width, 0.0f)
            outline2.close()
            // Draw the content clipped to the outline, shifted by the scroll translation.
            drawScope.clipPath(outline2) {
                val f3 = with(drawScope) { st.elevation.toPx() } + y
                // f4 is f3 capped at zero. With 8 px elevation, a target of 5 gives 13, which
                // becomes 0, and a target of -20 gives -12, which is kept.
                val f4 = if (f3 > 0.0f) 0.0f else f3
                val shift = (st.scrollTranslate.invoke(f4) as Number).toFloat()
                translate(0.0f, shift) {
                    drawScope.drawContent()
                }
            }
            return Unit
        }
        if (kind == 1) {
            val scope = p1 as GraphicsLayerScope
            val calc = amount as (Any?) -> Any?
            scope.compositingStrategy = CompositingStrategy.ModulateAlpha
            // calc must return a Number, or the cast throws.
            scope.alpha = (calc.invoke(target) as Number).toFloat()
            return Unit
        }
        throw IllegalArgumentException("No branch for kind $kind")
    }
}
