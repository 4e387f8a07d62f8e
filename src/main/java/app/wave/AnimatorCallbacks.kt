package app.wave

import android.animation.Animator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * kind fixes the target type: 0 PulseDrawable, 1 a no-arg lambda, anything else ViewPager2. A
 * mismatched target throws ClassCastException.
 */
class AnimatorCallbacks(
    val target: Any,
    val kind: Int,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // Clearing running lets PulseDrawable.start run again for this wave.
            0 -> (target as PulseDrawable).running = false
            1 -> (target as () -> Unit).invoke()
            else -> (target as ViewPager2).a()
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> {
                // Resets the drag state, stops any running scroll and feeds the initial touch event.
                val drag = (target as ViewPager2).y
                val adapter = drag.b
                if (adapter.f == 1) return
                drag.g = 0
                drag.f = 0
                drag.h = SystemClock.uptimeMillis()
                val tracker = drag.d
                // The tracker is created on first use and cleared afterwards, so the max fling
                // velocity is read only once.
                if (tracker == null) {
                    drag.d = VelocityTracker.obtain()
                    drag.e = ViewConfiguration.get(drag.a.context).scaledMaximumFlingVelocity
                } else {
                    tracker.clear()
                }
                adapter.e = 4
                adapter.f(true)
                if (adapter.f != 0) {
                    val recyclerView: RecyclerView = drag.c
                    recyclerView.setScrollState(0)
                    val flinger = recyclerView.p0
                    flinger.i.removeCallbacks(flinger)
                    flinger.c.abortAnimation()
                    val layoutManager = recyclerView.y
                    if (layoutManager != null) {
                        layoutManager.e?.f()
                    }
                }
                val time = drag.h
                // Action 0 is ACTION_DOWN, at 0,0, with drag.h as both down time and event time.
                val event = MotionEvent.obtain(time, time, 0, 0f, 0f, 0)
                drag.d.addMovement(event)
                // The event goes back to the pool here and must not be used afterwards.
                event.recycle()
            }
        }
    }

    /**
     * ValueAnimator.cancel also calls onAnimationEnd, where kind 0 clears running.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }
}
