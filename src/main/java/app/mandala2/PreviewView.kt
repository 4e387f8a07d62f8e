/*
 * Abstract View that subclasses complete with prepare, updateRange and reset; it carries a preview
 * flag and an optional ProgressSource, builds a new RectF inside the padding on each bounds read,
 * and calls release on detach.
 */
package app.mandala2

import android.content.Context
import android.graphics.RectF
import android.view.View
import app.audio.meter.ProgressSource

abstract class PreviewView(context: Context) : View(context, null, 0) {

    companion object {
        const val MODE_NONE = 0
    }

    open var preview = false
    var source: ProgressSource? = null
    val bounds: RectF get() = RectF(paddingStart.toFloat(), paddingTop.toFloat(), width - paddingEnd.toFloat(), height - paddingBottom.toFloat())

    abstract fun prepare()
    abstract fun updateRange(start: Float, end: Float)
    abstract fun reset()

    open fun release() {}
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }
}
