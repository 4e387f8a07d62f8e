package app.mandala2

import android.content.Context
import android.graphics.RectF
import android.view.View

/**
 * The base of the morphing shape views (MandalaView): the drawing area inside the padding, and the
 * steps that their hosts call: prepare, a new range, reset and the preview switch.
 */
abstract class BaseWaveView(context: Context) : View(context, null, 0) {

    /** A new RectF on each read, from the current size and padding. */
    val bounds: RectF get() = RectF(paddingStart.toFloat(), paddingTop.toFloat(), width - paddingEnd.toFloat(), height - paddingBottom.toFloat())

    abstract fun prepare()
    abstract fun updateRange(min: Float, max: Float)
    abstract fun reset()
    abstract fun setPreview(value: Boolean)
}
