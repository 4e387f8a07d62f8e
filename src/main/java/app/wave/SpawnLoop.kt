/*
 * A suspend function object whose behaviour is picked by kind. Kind 0 is built from a
 * StackWaveDrawable and loops without end. On each turn it reuses a pulse returned by waves.g() or
 * makes a new one, tints the pulse by elapsed time, adds it to waves, starts it, and then calls
 * f0_2.o with spawnRate. Kind 1 is built from a w0_2, a time and a y0_2 owner and makes a single
 * call to z.b_2.c.
 */
package app.wave

import android.graphics.Color
import android.os.SystemClock
import androidx.compose.animation.core.AnimationEndReason
import `is`.d0_2
import `is`.f0_2
import l3.l_2
import ui.scroll.w0_2
import ui.scroll.y0_2

class SpawnLoop private constructor(
    private val kind: Int,
    private val owner: Any,
    private val state: w0_2?,
    private val time: Long,
) : suspend (d0_2) -> Unit {

    constructor(drawable: StackWaveDrawable) : this(0, drawable, null, 0L)

    constructor(state: w0_2, time: Long, owner: y0_2) : this(1, owner, state, time)

    override suspend fun invoke(scope: d0_2) {
        when (kind) {
            0 -> {
                // Reuses finished waves, tints each new one by elapsed time and spawns at a fixed interval.
                val drawable = owner as StackWaveDrawable

                val duration = drawable.duration
                val waves = drawable.waves
                val hsv = FloatArray(3)
                // With the drawable's duration 3000 and count 30, the argument is 100f.
                val spawnRate = ur.d_2.c((duration.toFloat() / drawable.count).toFloat())
                // startTime is set once, so the hue below is measured from when this loop began.
                drawable.startTime = SystemClock.uptimeMillis()

                while (true) {
                    val w = waves.let {
                        var ret: PulseDrawable? = null
                        // Reuse happens only while h() is at least 2 and entry 1 has reached
                        // progress 1. If no entry qualifies, ret stays null and a fresh
                        // PulseDrawable with the drawable's duration is made.
                        while (it.h() >= 2 && (it.d(1) as PulseDrawable).progress >= 1.0f) {
                            ret = (it.g() as PulseDrawable)
                        }
                        ret
                    } ?: PulseDrawable(duration)

                    val period = drawable.period
                    // The elapsed time modulo period becomes a fraction from 0 to 1 that maps to a
                    // hue from 0 to 360. For example, 2500 ms into a 10000 ms period gives 0.25
                    // and hue 90.
                    val progress =
                        ((SystemClock.uptimeMillis() - drawable.startTime) % period).toFloat() / period
                    hsv[0] = 360f * progress
                    hsv[1] = 1f
                    hsv[2] = drawable.brightness
                    w.color = Color.HSVToColor(hsv)

                    waves.a(w)
                    w.start()

                    f0_2.o(spawnRate)
                }
            }

            else -> {
                val host = owner as y0_2
                val h = state as w0_2

                val result = z.b_2.c(h.a, l_2(time), host.A, null, 12)
                // The result is cast to z.f_2, so any other result type throws ClassCastException.
                val endReason = (result as z.f_2).b
                val reason = AnimationEndReason.BoundReached
            }
        }
    }
}
