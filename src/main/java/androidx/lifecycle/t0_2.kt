/*
 * Holds the started count a, resumed count b, paused flag c and stopped flag d that s0_2 updates,
 * and exposes d0_2 registry f as its lifecycle. i is the delayed check q0_2 with tag 0.
 */
package androidx.lifecycle

import android.os.Handler

class t0_2 : b0_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var e: Handler? = null
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = d0_2(this)
    @JvmField val i = q0_2(this, 0)
    @JvmField val s = n1_2(this)

    fun a() {
        // On the first resume, sends ON_RESUME if paused, else cancels the pending delayed pause
        // check.
        if (++b == 1) {
            if (c) {
                f.f(`Lifecycle$Event`.ON_RESUME)
                c = false
                return
            }
            e!!.removeCallbacks(i)
        }
    }

    override val lifecycle: t_2
        get() = f

    companion object {
        @JvmField val t = t0_2()
    }
}
