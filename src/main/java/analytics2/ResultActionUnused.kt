// Constructor and branches of ResultAction for kinds 1 and 2, which no file creates (layout placement and
// label drawing through compose internals' short names); kept out of the build (not-built.txt). Moved verbatim
// from ResultAction.kt.
package analytics2

import b2.*
import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.compose.ui.layout.d1
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.s1_2
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.LayoutDirection
import app.database.ClassificationInterestRecord
import app.database.SleepConverters
import app.database.SoundRecording
import app.logview.BelmeniaConfig
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.model.database.ClassificationInterest.AssociatedType
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.Color

/**
 * Holds a packed Long and two arguments whose roles depend on kind: for kind 1, value is a size
 * with width in the high 32 bits and height in the low 32, and first/second are the placeables and
 * the scope; for kind 2, value divides the canvas width and first/second are the entries and their
 * text layouts.
 */
class ResultActionUnused(
    private val value: Long,
    private val first: Any?,
    private val second: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Packs the size into value and fixes kind at 1.
     */
    constructor(placeables: List<*>, size: Long, scope: s1_2) : this(
        size,
        placeables,
        scope,
        1,
    )

    /**
     * Any kind other than 1 or 2 throws NoWhenBranchMatchedException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            1 -> {
                val placeables = first as List<*>
                val scope = second as s1_2
                val placementScope = arg as d1
                // Places every placeable at the top start of the given size
                for (item in placeables) {
                    val placeable = item as Placeable
                    val width = placeable.a_3
                    // Packs the placeable in the same layout as value, with width high and the
                    // second field low, so the subtractions below work on like halves.
                    val placeableSize = (placeable.b.toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    val layoutDirection = scope.layoutDirection
                    // For example, a size 100 wide and a placeable 40 wide leave 60 free, so this
                    // is 30.
                    val halfFreeWidth = ((value shr 32).toInt() - (placeableSize shr 32).toInt()) / 2.0f
                    val halfFreeHeight =
                        ((value and 0xffffffffL).toInt() - (placeableSize and 0xffffffffL).toInt()) / 2.0f
                    // Ltr gives -1 and anything else gives +1. With 30 as the half free width, Ltr
                    // gives x = 0 and Rtl gives x = round(2 × 30) = 60, which is the start edge in
                    // either direction.
                    val horizontalBias = if (layoutDirection == LayoutDirection.Ltr) -1.0f else -1 * -1.0f
                    val one = 1f
                    // (1 + -1) is 0, so y is always 0 whatever the free height.
                    val y = (one + -1.0f) * halfFreeHeight
                    val x = Math.round((horizontalBias + one) * halfFreeWidth)
                    d1.m(placementScope, placeable, (Math.round(y).toLong() and 0xffffffffL) or (x.toLong() shl 32))
                }
                Unit
            }

            2 -> {
                val entries = first as Iterable<*>
                val layouts = second as List<*>
                val drawScope = arg as d2.d_2
                // Horizontal pixels per unit of the pair's second value across the canvas width
                val scale = Float.fromBits((drawScope.g() shr 32).toInt()) / value
                entries.forEachIndexed { index, entry ->
                    val x = ((entry as Pair<*, *>).component2() as Number).toLong() * scale
                    val layout = layouts[index] as TextLayoutResult
                    val layoutSize = layout.c
                    val paragraph = layout.b
                    val input = layout.a
                    // Text is centred horizontally on x at the top of the canvas
                    val left = (x - (layoutSize shr 32).toInt() / 2).toRawBits().toLong()
                    // The y half is 0.0f, and left holds a float's raw bits in the high half, so
                    // fromBits below reads it back as a float.
                    val topLeft = (0.0f.toRawBits().toLong() and 0xffffffffL) or (left shl 32)
                    // Color starts at the Unspecified value; the two 16L tests below check whether
                    // it still holds that starting value.
                    var color = Color.Unspecified.value.toLong()
                    val spanStyle = input.b.a
                    val shadow = spanStyle.n
                    val decoration = spanStyle.m
                    val drawStyle = spanStyle.p
                    val drawContext = drawScope.l0()
                    // This value is saved before the translate and clip so that it can be passed
                    // back in the finally block.
                    val previousSize = drawContext.n()
                    drawContext.i().i()
                    // The finally block passes previousSize back through Placeable.B on every path,
                    // including when drawing throws.
                    try {
                        val transform = drawContext.b as com.google.firebase.messaging.h_2
                        transform.N(
                            Float.fromBits((topLeft shr 32).toInt()),
                            Float.fromBits((topLeft and 0xffffffffL).toInt())
                        )
                        // The clip is applied only when layout.d() is true and input.f isn't 3;
                        // otherwise the text draws unclipped.
                        if (layout.d() && input.f != 3) {
                            val clipSize = layout.c
                            transform.e(
                                0.0f,
                                0.0f,
                                (clipSize shr 32).toInt().toFloat(),
                                (clipSize and 0xffffffffL).toInt().toFloat(),
                                1
                            )
                        }
                        val textStyle = input.b
                        val brush = textStyle.a.a.c()
                        var alpha = Float.NaN
                        // The brush path runs only when the style has a brush and color is still
                        // at its starting value; alpha starts as NaN so it is taken from the
                        // style.
                        if (brush != null && color == 16L) {
                            val canvas = drawScope.l0().i()
                            if (alpha.isNaN()) {
                                alpha = textStyle.a.a.b()
                            }
                            paragraph.k(canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val canvas = drawScope.l0().i()
                            // With no brush, an unspecified color is replaced by the style's own
                            // color before the paragraph draws.
                            if (color == 16L) {
                                color = textStyle.b()
                            }
                            paragraph.i(canvas, oa.e_2.K(Float.NaN, color), shadow, decoration, drawStyle)
                        }
                    } finally {
                        com.google.protobuf.e1.B(drawContext, previousSize)
                    }
                }
                Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
