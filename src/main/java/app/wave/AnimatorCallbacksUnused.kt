// Branches of AnimatorCallbacks for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from AnimatorCallbacks.kt with its imports: the ViewPager2 branches (kinds other than 0 and 1;
// PulseDrawable creates kind 0, RippleView kind 1).
package app.wave

import android.animation.Animator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class AnimatorCallbacksUnused(
    val target: Any,
    val kind: Int,
) {
    fun onAnimationEnd(animation: Animator) {
        when (kind) {
            else -> (target as ViewPager2).a()
        }
    }

    fun onAnimationStart(animation: Animator) {
        when (kind) {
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
}
