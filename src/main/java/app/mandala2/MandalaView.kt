/*
 * Draws a mandala as several rotated copies of each layer's path, all stroked with one shared
 * paint whose shader is a radial gradient. setTheme chooses the layer count, the shape list and
 * five gradient colors. buildLayers then turns these into one PathPaintHolder per layer, with
 * angles spaced evenly around the view's center, and sets up the shared paint. onDraw rotates the
 * canvas by each layer's angle and draws that layer's path when it is not null. buildLayers
 * appends, so reset and setPreview clear shapeLayers before they rebuild.
 */
package app.mandala2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.content.Context
import androidx.core.view.doOnNextLayout
import app.mandala.AnimatedValue
import app.mandala.LayerTransform
import app.mandala.MorphableShapes
import app.mandala.PathPaintHolder
import app.mandala.Shape
import app.ui.color.ColorUtils
import app.util.StringResources
import com.motionscape.belmenia.model.MandalaShape
import com.motionscape.belmenia.theme.MandalaTheme
import kotlin.math.PI

class MandalaView(context: Context) : BaseWaveView(context), MorphableShapes {

    /**
     * Set only by setPreview. When true, buildLayers runs once until setPreview changes the value,
     * and the stroke width scales with the view's size relative to the screen.
     */
    private var preview2 = false

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Set by buildLayers to 3, or to 3 times the size ratio in preview mode.
     */
    override var lineWidth = 3f

    private var previewDrawn = false

    override var transformProgress = AnimatedValue()
    override var rotationProgress = AnimatedValue()
    override var shapeLayers = mutableListOf<PathPaintHolder>()
    override var shapes = listOf<Shape>()

    override var fromShapeIndex = 0
    override var toShapeIndex = 1

    /**
     * Number of rotated copies. setTheme sets it to 9, 13 or 16, and buildLayers reads it.
     */
    private var layerCount = 9

    private var theme: MandalaTheme? = null

    /**
     * Computed once during construction from the size of shapes at that moment. It does not follow
     * later changes to shapes.
     */
    var speed = 0.01f / (shapes.size - 1)

    /**
     * Filled by setTheme with five colors, one for each entry of locations. RadialGradient needs
     * the two arrays to have the same length.
     */
    private var colors = IntArray(0)

    /**
     * buildLayers appends to shapeLayers, so this adds to any layers that already exist.
     */
    override fun prepare() {
        transformProgress.value = 2.25f
        buildLayers()
        invalidate()
    }

    override fun reset() {
        // buildLayers needs real bounds and appends to shapeLayers without clearing it. The list
        // is cleared here so existing layers are not doubled. Before layout, the build waits for a
        // layout, once.
        if (isLaidOut && !isLayoutRequested) {
            shapeLayers.clear()
            buildLayers()
        } else {
            doOnNextLayout { shapeLayers.clear(); buildLayers() }
        }
    }

    /**
     * Clears this view's StringResources entry. It lays the entry out again and redraws only when
     * the view has a nonzero size.
     */
    override fun updateRange(min: Float, max: Float) {
        StringResources.clear(this)
        if (width == 0 || height == 0) {
            return
        }
        StringResources.layout(this, bounds)
        invalidate()
    }

    /**
     * Gradient stops at quarter steps from the center (0) to the radius (1). The first color sits
     * at the center and the last at the edge.
     */
    private val locations: FloatArray by lazy {
        floatArrayOf(0f, 0.25f, 0.50f, 0.75f, 1f)
    }

    /**
     * Runs after the property initializers above, so theme is still null and the equality guard in
     * setTheme lets RAINBOW through.
     */
    init {
        setTheme(MandalaTheme.RAINBOW)
    }

    fun getTheme(): MandalaTheme? = theme

    /**
     * Changes only the stored values. The new layerCount and colors take effect at the next
     * buildLayers, which this method does not call.
     */
    fun setTheme(theme: MandalaTheme) {
        if (this.theme == theme) return
        this.theme = theme
        // These when expressions cover every enum entry, so adding a theme means adding a branch
        // to each of the three.
        layerCount = when (theme) {
            MandalaTheme.RAINBOW,
            MandalaTheme.NEON,
            MandalaTheme.OCEAN -> 9
            MandalaTheme.SOLAR -> 13
            MandalaTheme.ROSE -> 16
        }
        shapes = when (theme) {
            MandalaTheme.RAINBOW -> {
                listOf(
                    MandalaShape.nestCircle, MandalaShape.offsetCircle, MandalaShape.leaf,
                    MandalaShape.heart, MandalaShape.cosmic1,
                    MandalaShape.cosmic2, MandalaShape.nestCircle, MandalaShape.star1,
                    MandalaShape.cosmic2, MandalaShape.star2,
                    MandalaShape.dandy2, MandalaShape.geom1
                )
            }
            MandalaTheme.NEON -> {
                listOf(
                    MandalaShape.nestCircle, MandalaShape.cosmic1, MandalaShape.nestCircle,
                    MandalaShape.cosmic2, MandalaShape.nestCircle, MandalaShape.cosmic3,
                    MandalaShape.nestCircle, MandalaShape.star1, MandalaShape.nestCircle,
                    MandalaShape.star2, MandalaShape.nestCircle, MandalaShape.star3,
                    MandalaShape.nestCircle, MandalaShape.star4, MandalaShape.nestCircle,
                    MandalaShape.geom1, MandalaShape.nestCircle, MandalaShape.geom2
                )
            }
            MandalaTheme.ROSE -> {
                listOf(
                    MandalaShape.nestCircle, MandalaShape.dandy1, MandalaShape.nestCircle,
                    MandalaShape.dandy2, MandalaShape.nestCircle, MandalaShape.cosmic3,
                    MandalaShape.nestCircle, MandalaShape.cosmic2, MandalaShape.nestCircle,
                    MandalaShape.geom1, MandalaShape.nestCircle, MandalaShape.heart
                )
            }
            MandalaTheme.OCEAN -> {
                listOf(
                    MandalaShape.offsetTriangle, MandalaShape.star1, MandalaShape.offsetTriangle,
                    MandalaShape.star2, MandalaShape.offsetTriangle, MandalaShape.star3,
                    MandalaShape.offsetTriangle, MandalaShape.star4, MandalaShape.offsetTriangle,
                    MandalaShape.star5
                )
            }
            MandalaTheme.SOLAR -> {
                listOf(
                    MandalaShape.geom1, MandalaShape.cosmic1, MandalaShape.cosmic2,
                    MandalaShape.cosmic3, MandalaShape.nestCircle, MandalaShape.geom2,
                    MandalaShape.heart,
                    MandalaShape.leaf
                )
            }
        }
        // Colors go from the center outward, because they pair with locations 0 to 1.
        colors = when (theme) {
            MandalaTheme.RAINBOW -> intArrayOf(
                ColorUtils.rgb(0.9711543918, 0.9564295411, 0.9392641783),
                ColorUtils.rgb(0.9976099133, 0.8944180608, 0.8789221644),
                ColorUtils.rgb(0.9657941461, 0.3305696249, 0.4148083627),
                ColorUtils.rgb(0.0, 0.8081865311, 0.8186908364),
                ColorUtils.rgb(0.09679464251, 0.1036573425, 0.437155664),
            )
            MandalaTheme.NEON -> intArrayOf(
                ColorUtils.rgb(0.9548043609, 0.9032477736, 0.1146796122),
                ColorUtils.rgb(0.3970788121, 0.7960997224, 0.3701900244),
                ColorUtils.rgb(0.1758136153, 0.5714436173, 0.5502339005),
                ColorUtils.rgb(0.2070339918, 0.3731728196, 0.5511766672),
                ColorUtils.rgb(0.2754835784, 0.05766369402, 0.3678895235),
            )
            MandalaTheme.ROSE -> intArrayOf(
                ColorUtils.rgb(0.9890978932, 0.9605128169, 0.7168710828),
                ColorUtils.rgb(0.9703248143, 0.5419428945, 0.3837753534),
                ColorUtils.rgb(0.7056165338, 0.2090194821, 0.4788203835),
                ColorUtils.rgb(0.2827942967, 0.08255910128, 0.4722671509),
                ColorUtils.rgb(0.09019608051, 0.0, 0.3019607961),
            )
            MandalaTheme.OCEAN -> intArrayOf(
                ColorUtils.rgb(0.9474292397, 0.9693183303, 0.9912154078),
                ColorUtils.rgb(0.7891412377, 0.8689876199, 0.9398560524),
                ColorUtils.rgb(0.4584569931, 0.7007519603, 0.8472793102),
                ColorUtils.rgb(0.1429286003, 0.4572191834, 0.7155557275),
                ColorUtils.rgb(0.03109048307, 0.2119353414, 0.4545499086),
            )
            MandalaTheme.SOLAR -> intArrayOf(
                ColorUtils.rgb(1.0, 0.9970749021, 0.9199949503),
                ColorUtils.rgb(0.9997574687, 0.9854397178, 0.02545399591),
                ColorUtils.rgb(0.9779837728, 0.673088789, 0.0),
                ColorUtils.rgb(0.9637436271, 0.3491845727, 0.004805301782),
                ColorUtils.rgb(0.9599588513, 0.1448827386, 0.006343777291),
            )
        }
    }

    fun buildLayers() {
        // Bounds are needed for the center and the radius, so an unsized view builds nothing.
        if (width == 0 || height == 0) return
        // In preview mode the layers are built only once
        if (preview2 && previewDrawn) return
        if (preview2) {
            previewDrawn = true
        }
        // The larger of the view-to-screen ratios for height and width. A 540x960 view on a
        // 1080x1920 screen gives 0.5, so the preview lineWidth is 1.5.
        val unit =
            maxOf(
                height / resources.displayMetrics.heightPixels.toFloat(),
                width / resources.displayMetrics.widthPixels.toFloat()
            )
        lineWidth = 3f * if (!preview2) 1f else unit

        val ox = bounds.centerX().toFloat()
        val oy = bounds.centerY().toFloat()
        // Layer l gets the angle 2π/layerCount·l radians. With 9 layers that is a 40° step, and
        // layer 0 is unrotated.
        for (l in 0 until layerCount) {
            val r = 2 * PI.toFloat() / layerCount * l
            shapeLayers.add(
                PathPaintHolder(
                    Paint().apply {
                        isAntiAlias = true
                        style = Paint.Style.STROKE
                        strokeWidth = lineWidth
                        color = Color.WHITE
                    }
                ).apply {
                    // onDraw reads this transform's angle and center to rotate the layer.
                    this.measurement = LayerTransform(r, ox, oy)
                }
            )
        }
        // Half the shorter side. The gradient reaches its last color at the edge of the inscribed
        // circle, and CLAMP repeats that color beyond it.
        val radius = minOf(bounds.width(), bounds.height()).toFloat() / 2f
        paint.apply {
            style = Paint.Style.STROKE
            // onDraw strokes every layer with this paint. Its width is lineWidth scaled by screen
            // density.
            strokeWidth = lineWidth * resources.displayMetrics.density
            shader = RadialGradient(
                ox, oy,
                radius,
                colors,
                locations,
                Shader.TileMode.CLAMP
            )
        }
        StringResources.layout(this, bounds)
    }

    /**
     * Both bounds.width and bounds.height must be nonzero when the view is wider than tall, since
     * the scale factor divides by bounds.width.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // A wider-than-tall view is shrunk uniformly about its center so the round figure fits the
        // height. For 1200x600 bounds, s is 0.5. Views that are taller or square are left
        // unscaled.
        if (bounds.width() > bounds.height()) {
            val s = bounds.height().toFloat() / bounds.width()
            canvas.scale(s, s, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        }
        for (sl in shapeLayers) {
            val path = sl.path
            if (path != null) {
                // Each layer saves and restores the canvas so its rotation does not add to the
                // next layer's rotation. The outer save and restore undoes the scaling.
                canvas.save()
                sl.measurement?.let { meas ->
                    canvas.rotate(
                        meas.angle * (180f / PI.toFloat()),
                        meas.centerX,
                        meas.centerY
                    )
                }
                canvas.drawPath(path, paint)
                canvas.restore()
            }
        }
        canvas.restore()
    }

    override fun setPreview(value: Boolean) {
        if (preview2 != value) {
            preview2 = value
            // previewDrawn is cleared so the buildLayers call below is not skipped by the preview
            // guard, and the old layers are cleared so they are not doubled.
            previewDrawn = false
            shapeLayers.clear()
            buildLayers()
        }
    }
}
