/*
 * Feeds activity lifecycle callbacks into a t0_2's started count a and resumed count b. Pauses
 * post the owner's delayed check, stops send ON_STOP, and the nested class a counts starts and
 * resumes. Each count change happens on the matching callback, and the paired callbacks keep the
 * counts balanced.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Build
import android.os.Bundle

class s0_2(private val owner: t0_2) : l_2() {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Below SDK 29 the report fragment is looked up by tag and given the owner's n1_2 listener
        // s.
        if (Build.VERSION.SDK_INT < 29) {
            y0_2.b
            val fragment = activity.fragmentManager
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
            (fragment as y0_2).a = owner.s
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // When the last resumed activity pauses, the check in owner.i is posted with a 700 ms
        // delay instead of pausing at once, so a quick resume can cancel it.
        if (--owner.b == 0) {
            owner.e!!.postDelayed(owner.i, 700L)
        }
    }

    override fun onActivityPreCreated(activity: Activity, bundle: Bundle?) {
        r0_2.a(activity, a(owner))
    }

    override fun onActivityStopped(activity: Activity) {
        // ON_STOP fires only when no activity is started and the owner is already marked paused.
        if (--owner.a == 0 && owner.c) {
            owner.f.f(`Lifecycle$Event`.ON_STOP)
            owner.d = true
        }
    }

    class a(private val owner: t0_2) : l_2() {

        override fun onActivityPostResumed(activity: Activity) {
            owner.a()
        }

        override fun onActivityPostStarted(activity: Activity) {
            // ON_START fires only on the first start after a stop, using d to avoid repeats.
            if (++owner.a == 1 && owner.d) {
                owner.f.f(`Lifecycle$Event`.ON_START)
                owner.d = false
            }
        }
    }
}
