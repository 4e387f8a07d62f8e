/*
 * Holds one expanding pulse as a color, a progress from 0 to 1 and a unit-circle path shared by
 * every instance. start runs a ValueAnimator over duration: its AnimatorUpdater writes progress on
 * each frame, and its AnimatorCallbacks clears running when the animation ends. The running flag
 * keeps start from overlapping a pulse still in flight. stop cancels every tracked animator and
 * empties the list.
 */
package app.wave

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.drawable.Animatable

class PulseDrawable(val duration: Long) : Animatable {
    companion object {
        @JvmField
        val CIRCLE_PATH: Path = Path().also {
            it.addCircle(0f, 0f, 1f, Path.Direction.CW)
        }

        init {
            Path().addRect(-1f, -1f, 1f, 1f, Path.Direction.CW)
        }
    }

    val path: Path = CIRCLE_PATH
    var color = 0xFF000000.toInt()
    var progress = 0.0f
    val animators: ArrayList<ValueAnimator> = arrayListOf()
    var running = false

    override fun isRunning(): Boolean {
        return running
    }

    override fun start() {
        // A repeat start during a pulse is ignored, so one instance drives at most one live
        // animator at a time.
        if (running) return
        running = true

        progress = 0f
        ValueAnimator.ofFloat(0f, 1f).also { animation ->
            animation.duration = duration
            animation.addUpdateListener(AnimatorUpdater(this, 0))
            animation.start()
            animation.addListener(AnimatorCallbacks(this, 0))
            // Finished entries are dropped here before the new animator is added; stop clears
            // the rest.
            animators.removeAll { !it.isStarted }
            animators.add(animation)
        }
    }

    override fun stop() {
        running = false
        animators.forEach { it.cancel() }
        animators.clear()
    }
}
