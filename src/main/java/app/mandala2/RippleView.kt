/*
 * Paints concentric radial-gradient layers whose colour stops come from a sine wave stepped across
 * a themed spectrum. setTheme builds the spec and a table of sixteen normalised stop rows.
 * buildRipples produces eleven stops between the previous and current touch value; it advances a
 * shared phase and carries its last colours into the next call. spawnRipple turns those stops into
 * a GradientLayer and animates it through startRingAnimation, while prepare builds a static stack
 * of nine layers instead. running and pendingStart gate spawning, release and detach cancel every
 * layer's animator, and onDraw paints each layer as a full circle with its own RadialGradient.
 */
package app.mandala2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Looper
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import app.mandala.AnimatedValue
import app.ui.color.blend
import app.ui.color.hsvBuffer
import app.ui.color.withAlpha
import app.view.LayoutChangeListener
import app.wave.AnimatorCallbacks
import app.wave2.ShiftingColor
import app.wave2.ThemeFactory
import app.wave2.WaveTheme
import com.motionscape.belmenia.theme.NeonTheme
import com.motionscape.belmenia.theme.RippleTheme
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class RippleView(context: Context) : PreviewView(context) {
    /**
     * ringCount sets the number of stop rows and the size of the per-call phase step. pointCount
     * sets the number of wave steps in each buildRipples call.
     */
    private val ringCount = 15
    private val pointCount = 10
    /**
     * Eleven evenly spaced values, 0, 0.1, … 1.0, one for each colour stop that buildRipples
     * produces.
     */
    private val baseOffsets = FloatArray(pointCount + 1) { i -> i / pointCount.toFloat() }

    private var spec = ThemeFactory.createTheme()
    /**
     * Phase advanced by each buildRipples call: amplitude / 15, split over ten steps.
     */
    private var ringStep = 0.0
    /**
     * Accumulates step sizes across calls. Multiplied by speed, it becomes the time used for the
     * hue shift.
     */
    private var phase = 0.0
    private var radiusScale = 0.0f

    /**
     * The touch value where the next spawnRipple starts its stops, so successive ripples continue
     * from where the last one ended.
     */
    private var lastTouch = 0.0f
    /**
     * Colours of the final stop of the previous buildRipples call, reused as the seed stop of the
     * next call. setTheme resets both to the background colour.
     */
    private var lastCenterColor = 0
    private var lastEdgeColor = 0
    /**
     * After setTheme this holds sixteen rows of eleven stops each, and row 0 is all zero.
     */
    private var positions = mutableListOf<FloatArray>()

    private val touch = AnimatedValue()
    private val ripples = ArrayList<GradientLayer>()
    private var speed = 1.0

    private val paint =
        Paint().apply {
            isAntiAlias = true
        }

    private var running = false
    private var pendingStart = false
    /**
     * Fractional wave cycle in [0, 1), kept between steps and calls so the sine carries on from
     * its last value.
     */
    private var wrappedPhase = 0.0

    init {
        SystemClock.uptimeMillis()
        // Runs setTheme so that spec, ringStep and positions are filled before any prepare or
        // spawn.
        setTheme(RippleTheme.RIPPLE)
    }

    override fun prepare() {
        ripples.clear()
        // The static build resets phase from depth and runs time five times faster than the
        // initial 1.0.
        phase = spec.depth.toDouble()
        speed = 5.0

        // Nine consecutive pairs from this profile each become one layer. zip after drop(1) pairs
        // values[i+1] as from with values[i] as to, so the first layer goes from 0.2 to 0.0.
        val values = listOf(0.0f, 0.2f, 0.5f, 0.8f, 1.0f, 0.9f, 0.6f, 0.3f, 0.1f, 0.0f)
        val count = values.size
        val step = sqrt(2.0) * height.toFloat()
        val unit = step / (2 * count * (count + 1))

        // For any nonzero height this reduces to 1 / count, so radiusScale is 0.1 whatever the
        // height.
        radiusScale = (unit / count).toFloat() / unit.toFloat()

        values.drop(1).zip(values).forEachIndexed { i, (from, to) ->
            val offsets = FloatArray(baseOffsets.size) { j -> baseOffsets[j] * radiusScale }
            val stripes = buildRipples(from, to)
            GradientLayer(this).apply {
                colors =
                    stripes.map {
                        it.midColor withAlpha it.alpha
                    }.toIntArray()
                // Inserting at the front reverses build order, so the layer for the last pair is
                // drawn first and sits underneath.
                ripples.add(0, this)
                val offset = radiusScale * i
                // Layer i is shifted by 0.1 × i, so layer 0 covers 0–0.1 and layer 8 covers
                // 0.8–0.9. Negative values are clamped to 0.
                positions = FloatArray(offsets.size) { j -> max(offsets[j] + offset, 0.0f) }
            }
        }
        // A colour of 0 is fully transparent and replaces the theme background set in setTheme.
        setBackgroundColor(0)
    }

    override fun reset() {
        // A second reset while a chain is running does nothing.
        if (running) {
            return
        }
        // Spawning reads width, so it waits for a finished layout; until then a layout change
        // listener is registered instead.
        if (isLaidOut && !isLayoutRequested) {
            pendingStart = true
            running = true
            ripples.clear()
            spawnRipple()
        } else {
            addOnLayoutChangeListener(LayoutChangeListener(this, 2))
        }
    }

    override fun release() {
        // Clearing pendingStart makes any later spawnRipple call return early and leave running
        // false, so reset can start again.
        running = false
        pendingStart = false
        ripples.forEach { layer ->
            layer.animator?.removeAllListeners()
            layer.animator?.cancel()
        }
        ripples.clear()
    }

    override fun updateRange(x: Float, y: Float) {
        touch.value = x
    }

    fun spawnRipple() {
        if (!pendingStart) {
            running = false
            return
        }

        val step = (1 + ringCount.toFloat()) * (width / 2f / ringCount)

        // For nonzero width this is 1 / 15, about 0.067.
        radiusScale = step / ringCount / step

        val value = touch.value
        // Stops go from the previous touch value to the current one. lastTouch is then moved on so
        // the next ripple starts here.
        val stripes = buildRipples(lastTouch, value)
        // The three arrays hold the start, middle and end colour of each of the eleven stops, used
        // by the successive animation stages.
        val rings = stripes.map { it.startColor withAlpha it.alpha }.toIntArray()
        val middle = stripes.map { it.midColor withAlpha it.alpha }.toIntArray()
        val edges = stripes.map { it.endColor withAlpha it.alpha }.toIntArray()
        lastTouch = value

        val offsets = FloatArray(baseOffsets.size) { j -> baseOffsets[j] * radiusScale }
        val layer =
            GradientLayer(this).apply {
                ripples.add(this)
                colors = rings
                // Every stop starts at 0.
                positions = FloatArray(offsets.size) { i -> offsets[i] * 0 }
            }

        // For example, amplitude 3 gives 0.2, which startRingAnimation turns into 260 ms.
        val duration = spec.amplitude.toDouble() / ringCount

        // Only the first two rows of positions are used. The completion receives the middle and
        // edge colours for the later stages.
        startRingAnimation(
            gl = layer,
            duration = duration,
            positions = positions.take(2),
            fromColors = rings,
            toColors = middle,
            completion = RippleStageCompletion(this, layer, duration, middle, edges)
        )
    }

    fun buildRipples(last: Float, touch: Float): ArrayList<BarState> {
        val stripes = ArrayList<BarState>()
        // The seed stop carries the previous call's final colours. It ends up last, because later
        // stops are inserted at index 0, so the result is eleven stops with the newest first.
        stripes.add(BarState(0f, lastCenterColor, lastCenterColor, lastEdgeColor))

        val stepSize = ringStep / pointCount
        for (i in 1..pointCount) {
            val adv = i / pointCount.toFloat()
            // Linear interpolation: at adv = 0.1, last is weighted 0.9, and the tenth step lands
            // exactly on touch.
            val offset = adv * touch + (1.0f - adv) * last
            val wavelength =
                kotlin.collections.unsigned.a_2.a(spec.wavelength.max, spec.wavelength.min, offset, spec.wavelength.min)

            phase += stepSize
            // The cycles added by this step depend on the local wavelength. A stepSize of 0.02
            // over a wavelength of 0.05 adds 0.4 of a cycle.
            val cycles = stepSize / wavelength + wrappedPhase
            // Keep only the fractional part of the wave cycle.
            wrappedPhase = cycles - floor(cycles / 1.0) * 1.0
            val amp = sin(wrappedPhase * 2 * PI)
            // time grows with phase, so the hue shifts in colorAt drift as more ripples are built.
            val time = phase * speed

            val bulge = colorAt(time, amp.toFloat(), offset)
            // The second colour samples the spectrum spec.speed further back, clamped at 0.
            val sag = colorAt(time, amp.toFloat(), max(offset - spec.speed.toFloat(), 0f))
            stripes.add(0, BarState(1f, lastCenterColor, bulge, sag))

            // Only the tenth step's colours are kept to seed the next call.
            if (i == pointCount) {
                lastCenterColor = bulge
                lastEdgeColor = sag
            }
        }
        return stripes
    }

    fun colorAt(time: Double, amp: Float, t: Float): Int {
        val sharpness = spec.sharpness
        // The exponent grows with t: it is 1 at t = 0 and sharpness.max + 1 at t = 1.
        val ex = ((sharpness.max - sharpness.min) * t + sharpness.min) * t + 1.0

        // w maps amp into 0..2 after raising (amp + 1) / 2 to the exponent. For example, amp 0
        // with exponent 2 gives 0.5.
        val w = ((amp + 1.0) / 2.0).pow(ex) * 2.0
        val x = t.toDouble()

        // The blend factor is 0.5 at t = 0 whatever the wave. At t = 1 it runs from 0 for amp −1
        // to 1 for amp 1.
        val x0 = ((w - 1) * x) / 2.0 + 0.5

        var from = blendHue(spec.floorColor, time)
        var to = blendHue(spec.crestColor, time)
        // With a trough colour, both ends are passed through blend with it, using 1 − t as the
        // weight.
        spec.troughColor?.let {
            val middle = blendHue(it, time)
            val invT = 1.0f - t
            from = blend(from, invT, middle)
            to = blend(to, invT, middle)
        }
        return blend(from, x0.toFloat(), to)
    }

    fun setTheme(theme: WaveTheme) {
        // Only RippleTheme and NeonTheme are accepted; any other WaveTheme throws
        // UnsupportedOperationException.
        spec =
            when (theme) {
                is RippleTheme -> {
                    theme.paramsFactory()
                }

                is NeonTheme -> {
                    theme.paramsFactory()
                }

                else -> throw UnsupportedOperationException("Unsupported theme:$theme")
            }

        // Fifteen rings share the amplitude, so each buildRipples call advances phase by amplitude
        // / 15.
        ringStep = spec.amplitude.toDouble() / ringCount
        setBackgroundColor(spec.color)
        // Seeding both last colours with the background makes the first seed stop match it.
        lastEdgeColor = spec.color
        lastCenterColor = lastEdgeColor

        var offset = 0.0f
        positions = mutableListOf()
        positions.add(FloatArray(pointCount + 1) { 1 * offset })

        // Row i+1 spans from offset to offset + ex, with ex shrinking from 1 to about 0.533, so
        // inner rows are wider. offset is not advanced after the last row.
        repeat(ringCount) { i ->
            val ex = 1 - i.toFloat() / ringCount * 0.5f
            positions.add(FloatArray(pointCount + 1) { (it * ex) / pointCount + offset })
            if (i < ringCount - 1) {
                offset += ex
            }
        }
        // Normalise all stops so the outermost ring ends at 1.
        val angle = 1 / offset
        positions = positions.map { FloatArray(it.size) { i -> it[i] * angle } }.toMutableList()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the animators on detach but, unlike release, keeps the layers and the running
        // flag.
        ripples.forEach { layer ->
            layer.animator?.removeAllListeners()
            layer.animator?.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (ripples.isEmpty()) return

        val w = getBounds().width()
        val h = getBounds().height()
        // Zero-sized bounds would give a zero radius, which RadialGradient rejects.
        if (w == 0f || h == 0f) return

        // A preview uses half the larger side; otherwise half the diagonal, so the circle reaches
        // the corners. Bounds of 400 × 300 give 200 or 250.
        val radius =
            if (preview) {
                max(w, h) / 2.0f
            } else {
                hypot(w / 2.0, h / 2.0).toFloat()
            }

        val cx = paddingLeft + w / 2.0f
        val cy = paddingTop + h / 2.0f

        for (layer in ripples) {
            // Layers with no stops are skipped. RadialGradient needs colors and positions of equal
            // length, which is eleven each for these layers.
            if (layer.positions.size == 0) continue
            paint.shader =
                RadialGradient(
                    cx,
                    cy,
                    radius,
                    layer.colors,
                    layer.positions,
                    Shader.TileMode.CLAMP
                )
            // Layers are painted in list order, so later entries cover earlier ones.
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }

    companion object {
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_FLOATS = FloatArray(0)

        @JvmStatic
        fun startRingAnimation(
            gl: GradientLayer,
            duration: Double,
            positions: List<FloatArray>,
            fromColors: IntArray,
            toColors: IntArray,
            completion: () -> Unit
        ) {
            // Fewer than two rows throws IllegalArgumentException.
            require(positions.size >= 2)

            val animator = ValueAnimator.ofFloat(0f, 1f)
            // Spacing between rows along the 0–1 animation: two rows give 1.0 and sixteen give
            // 1/15.
            val distance = 1.0 / (positions.size - 1.0)

            animator.apply {
                // duration is counted in units of 1300 ms.
                this.duration = (1300 * duration).toLong()
                interpolator = LinearInterpolator()

                addUpdateListener(
                    GradientAnimationListener(
                        distance,
                        positions,
                        gl,
                        fromColors,
                        toColors
                    )
                )
                addListener(AnimatorCallbacks(completion, 1))
                start()
            }

            // Stored on the layer so that release and onDetachedFromWindow can cancel it.
            gl.animator = animator
        }

        @JvmStatic
        fun blendHue(shifting: ShiftingColor, time: Double): Int {
            val base = shifting.color
            // With no shift configured, the base colour is returned unchanged.
            if (shifting.hueShift <= 0f) {
                return base
            }
            val cycles = time / shifting.period
            val fraction = cycles - floor(cycles / 1.0) * 1.0
            // The hue swings sinusoidally by up to half of hueShift degrees each way, expressed as
            // a fraction of a full turn. hueShift 60 gives ±30°, which is ±0.083.
            val hueOffset = sin(fraction * 2 * PI) * shifting.hueShift / 360.0 / 2
            // The shared buffer is only reused on the main thread.
            val hsv = if (Looper.getMainLooper() == Looper.myLooper()) hsvBuffer else FloatArray(3)
            Color.colorToHSV(base, hsv)
            var hue = hsv[0] / 360f + hueOffset
            // Wraps once back into 0–1. Hue 350° plus 0.083 gives 1.055, which becomes 0.055,
            // about 20°.
            if (hue > 1.0) {
                hue -= 1
            } else if (hue < 0.0) {
                hue += 1
            }
            hsv[0] = (hue * 360f).toFloat()
            hsv[1] = hsv[1] + 0f
            hsv[2] = hsv[2] + 0f
            // The base colour's alpha is kept.
            return Color.HSVToColor(Color.alpha(base), hsv)
        }
    }
}
