/*
 * Forwards a Drawable's invalidate and scheduling requests to its Compose painter and the main
 * handler.
 */
package app.drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

@PublishedApi
internal class DrawableCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Bumping the counter redraws the painter, whose onDraw reads it. The size is read again
        // in case the drawable's intrinsic size changed.
        painter.invalidateTicks++
        val drawable = painter.drawable
        painter.drawableSize =
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, whenMillis: Long) {
        MAIN_HANDLER.postAtTime(what, whenMillis)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        MAIN_HANDLER.removeCallbacks(what)
    }
}
