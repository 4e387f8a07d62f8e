/*
 * Moves views on each frame of a ValueAnimator, using the mode to choose what to move. Mode 0
 * turns the animated Int into relative fake-drag steps on a ViewPager2. Any other mode redraws the
 * parent of a ViewContainer's anchor view.
 */
package app.util4

import android.animation.ValueAnimator
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.holder.DataHolder
import app.ui.ViewContainer
import kotlin.jvm.internal.Ref

class AnimationUpdateListener(val target: Any, val view: View, val mode: Int): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode) {
            0 -> {
                // The IntRef holds the value seen on the previous frame. Each frame drags by the
                // negative change: moving from 100 to 130 calls fakeDragBy(-30.0). The pager must
                // already be in a fake drag started with beginFakeDrag.
                val prevValue = target as Ref.IntRef
                val pager = view as ViewPager2
                val animatedValue = animation.animatedValue
                val value = animatedValue as Int
                pager.fakeDragBy(-(value - prevValue.element).toFloat())
                prevValue.element = value
            }
            else -> ((target as DataHolder).value as ViewContainer).run {
                (anchorView.parent as View).invalidate()
            }
        }
    }
}
