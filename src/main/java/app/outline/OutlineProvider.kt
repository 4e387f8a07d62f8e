/*
 * Supplies a view's outline in one of two ways chosen by type. Type 0 copies a Chip's drawable
 * outline. Any other value builds a rounded rectangle around a ClipToChildLayout's child, or
 * around the whole layout when clipping is enabled.
 */
package app.outline

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.chip.Chip
import com.dorbenor.app.ui.customview.ClipToChildLayout

internal class OutlineProvider (private val v: View, val type : Int) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline) {
        when (type) {
            0 -> {
                if ((v as Chip).chipDrawable != null) {
                    v.chipDrawable!!.getOutline(outline)
                } else {
                    // Without a chip drawable, the outline is made fully transparent.
                    outline.alpha = 0f
                }
            }
            else -> {
                (v as ClipToChildLayout).run {
                    val child = v.child ?: return
                    child.getDrawingRect(clipRect)
                    offsetDescendantRectToMyCoords(child, clipRect)
                    val rectToClip = if (clipEnabled) {
                        val location = IntArray(2)
                        getLocationOnScreen(location)
                        Rect(0, 0, width, height)
                    } else {
                        clipRect
                    }
                    // The top comes from the child: a 200×100 layout with clipping on and a child
                    // at top 20 gives 0, 20, 200, 100.
                    val outlineRect = Rect(rectToClip.left, clipRect.top, rectToClip.right, rectToClip.bottom)
                    outline.setRoundRect(outlineRect, cornerRadius)
                }
            }
        }
    }
}
