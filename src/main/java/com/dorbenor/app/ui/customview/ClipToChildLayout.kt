/*
 * Clips its drawing to a rounded rectangle through the view outline. The rectangle is either the
 * bounds of the assigned child or, when clipping is off or no child is set, this layout's own
 * bounds.
 */
package com.dorbenor.app.ui.customview

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.dorbenor.app.R

class ClipToChildLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Reused on each getOutline call so that no Rect is allocated per outline pass.
     */
    val clipRect = Rect()
    var cornerRadius = 0f
        set(value) {
            field = value
            invalidate()
            // The outline must be recomputed for the new radius; invalidate alone would not
            // refresh it.
            invalidateOutline()
        }
    /**
     * Has no setter hook, so a change shows only at the next outline invalidation.
     */
    var clipEnabled = true

    init {
        attrs?.let {
            val styled = context.obtainStyledAttributes(it, R.styleable.CustomSlider)
            // A value of 0 at index 0, which is also the default when the attribute is absent,
            // enables clipping; any other value, such as 1, clips to the full view.
            clipEnabled = styled.getInteger(0, 0) == 0
            styled.recycle()
        }
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Copied to a local so that the null check and the bounds read see the same view.
                val target = child
                if (clipEnabled && target != null) {
                    // Child coordinates are relative to this layout, so the outline follows the
                    // child's position.
                    clipRect.set(target.left, target.top, target.right, target.bottom)
                } else {
                    clipRect.set(0, 0, view.width, view.height)
                }
                outline.setRoundRect(clipRect, cornerRadius)
            }
        }
    }

    var child: View? = null
        set(value) {
            if (field != value) {
                field = value
                invalidate()
                invalidateOutline()
            }
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // After layout the child's bounds may have moved, so the outline is rebuilt.
        invalidateOutline()
    }
}
