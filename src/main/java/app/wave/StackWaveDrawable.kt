/*
 * Runs a spawning wave effect as a coroutine. start launches SpawnLoop(this) through f0_2.D with
 * this drawable as its scope and keeps the returned job. isRunning reports whether that job is
 * active, and stop cancels the job and drops it. The loop reads count, duration, period,
 * brightness and waves from here and writes startTime. setBounds stores the bounds and derives
 * maxRadius from them.
 */
package app.wave

import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Animatable
import androidx.compose.foundation.text.selection.y_2
import androidx.compose.material3.d2_2
import androidx.compose.ui.text.input.m_2
import app.core.DrawableHost
import com.motionscape.belmenia.render.StackWaveRenderer
import `is`.d0_2
import `is`.f0_2
import `is`.z1_2
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import ns.o_2

class StackWaveDrawable : Animatable, WaveEffect, d0_2 {
    val direction = StackWaveRenderer.Direction.Out
    val count = 30
    val duration = 3000L
    val period = 10_000L
    val paint: Paint = Paint().also {
        it.isAntiAlias = true
        it.style = Paint.Style.FILL_AND_STROKE
    }
    var brightness = 0f
    val waves = m_2(count)
    var host: DrawableHost? = null

    val bounds = RectF(0f, 0f, 0f, 0f)
    var maxRadius = 0f

    fun setBounds(l: Int, t: Int, r: Int, b: Int) {
        this.bounds.set(
            l.toFloat(),
            t.toFloat(),
            r.toFloat(),
            b.toFloat(),
        )

        // Half the diagonal, widened slightly so the waves reach past the corners.
        this.maxRadius = Math.hypot(bounds.width().toDouble(), bounds.height().toDouble()).toFloat() / 2f
        this.maxRadius *= 1.0625f
    }

    var startTime = 0L

    val coroutineContext: CoroutineContext = o_2.a + f0_2.f()

    init {
        lazy(LazyThreadSafetyMode.NONE, y_2(23))
    }

    var job: z1_2? = null

    override fun L(): CoroutineContext = coroutineContext

    /**
     * This is false before any start and after stop, because job is null then.
     */
    override fun isRunning(): Boolean = (job?.isActive) == true

    override fun start() {
        job = f0_2.D(
            this,
            null,
            SpawnLoop(this),
            3,
        )
            .also {
                it.invokeOnCompletion(d2_2(this, 8))
            }
    }

    override fun stop() {
        // Calling stop before start does nothing, because job is still null.
        job?.cancel(null)
        job = null
    }
}
