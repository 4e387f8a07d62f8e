/*
 * Draws an Android Drawable as a Compose Painter. Its size and an invalidation counter live in
 * Compose state. The Drawable's callback bumps the counter and onDraw reads it, so each
 * invalidation causes a redraw. While remembered, the Drawable is visible, has the callback
 * attached and, if animatable, runs; forgetting or abandoning it reverses this.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View.LAYOUT_DIRECTION_LTR
import android.view.View.LAYOUT_DIRECTION_RTL
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

@PublishedApi
internal class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    var invalidateTicks by mutableStateOf(0)
    override val intrinsicSize: Size
        get() = drawableSize

    /**
     * Unspecified when either intrinsic dimension is negative, as for drawables without a fixed
     * size.
     */
    var drawableSize by mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )

    /**
     * Held as a field because a Drawable keeps its callback only through a weak reference.
     */
    val callback: Drawable.Callback by lazy { DrawableCallback(this) }

    init {
        // Until the first draw sets real bounds, a drawable with a size gets its intrinsic bounds.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun DrawScope.onDraw() {
        // Reading this value makes the drawing run again when the drawable is invalidated
        invalidateTicks

        // Update the Drawable's bounds
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

        drawIntoCanvas { canvas ->
            try {
                // save and restore keep any canvas changes the drawable makes from leaking into
                // later drawing.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha 0..1 maps to 0..255: 0.5 gives 127.5, rounded to 128.
        drawable.alpha = (alpha * 255)
                .roundToInt()
                .coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears the drawable's filter.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> LAYOUT_DIRECTION_RTL
            }
        )

        return true
    }

    override fun onRemembered() {
        drawable.callback = callback
        // Both arguments are true: the drawable becomes visible and any animation restarts from
        // its start.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        onForgotten()
    }
}
