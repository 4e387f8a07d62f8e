/*
 * Draws a slot-based chart from a SleepChartModel in one of four renderings chosen by chartStyle:
 * round-capped dots, box-and-whisker markers, rooted full-height bars with stepped colour areas,
 * or rounded bars with cut-out gaps. setChartData stores the model and invalidates the view.
 * onDraw then lays out the bounds, draws the y-axis labels, x-axis labels, multiple-session icons,
 * highlight line and grid lines, and hands the plot rectangle to one renderer. Each pass rebuilds
 * hitAreas from the drawn icons, and touches go to a GestureDetector built with a
 * BarChartTapListener on this view. The paints are created once in initPaints and recoloured per
 * element, so drawing changes their state.
 */
package com.dorbenor.app.ui.charts.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.util.Range
import app.chart2.ChartBar
import app.chart2.ChartWhisker
import app.chart2.SleepChartModel
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ChartStyle
import com.dorbenor.app.ui.charts.model.LabelPosition
import com.dorbenor.app.ui.charts.model.LabelType
import app.model.Point
import rects.withBottom
import rects.withLeft
import rects.withTop
import app.chart.tap.BarChartTapListener
import app.chart.tap.ChangeSessionClickListener
import app.chart.tap.TapZone
import util.toPixels
import kotlin.math.roundToInt

class BarChartView : View {

    /**
     * Model for the next draw; while it is null, onDraw draws nothing and hitAreas stays empty.
     */
    private var chartData: SleepChartModel? = null

    var changeSessionClickListener: ChangeSessionClickListener? = null

    /**
     * Rebuilt on every onDraw pass; it holds one TapZone per multiple-session icon drawn in that
     * pass, tagged with the bar's index.
     */
    val hitAreas = mutableListOf<TapZone>()
    /**
     * Receives every touch event through onTouchEvent; it is built in both constructors with a
     * BarChartTapListener that is handed this view.
     */
    private val gestureDetector: GestureDetector

    /**
     * Both constructors must call initPaints, because every Paint is lateinit and onDraw would
     * throw if it read one before it was set.
     */
    constructor(context: Context) : super(context) {
        gestureDetector = GestureDetector(
            context, BarChartTapListener(this)
        )
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gestureDetector = GestureDetector(
            context, BarChartTapListener(this)
        )
        initPaints()
    }

    /**
     * Draws one full-height line at the right edge of each slot, for i = 1..slotCount, so the last
     * line lands on bounds.left + slotCount * barWidth, which is the plot's right edge.
     */
    private fun drawVerticalSeparators(
        data: SleepChartModel,
        bounds: Rect,
        barWidth: Float,
        canvas: Canvas
    ) {
        // Separators are drawn only on interactive charts.
        if (!data.interactive) return

        val slotCount = data.slotCount

        for (i in 1..slotCount) {
            val x = bounds.left + (i * barWidth)

            canvas.drawLine(x, bounds.top.toFloat(), x, bounds.bottom.toFloat(), verticalSeparatorPaint)
        }
    }

    companion object {
        /**
         * Corner radius of the rounded bars in drawLineChart; CORNER_RADIUS is the one used for
         * the rooted bar outlines.
         */
        private val BAR_CORNER_RADIUS = 8.toPixels()
        /**
         * Upper limit on the fraction used to place value labels in drawLineChart, so a bar
         * starting at 1.0 still gets its label 0.94 of the way down instead of at the very bottom.
         */
        private val MAX_BAR_FRACTION = 0.94f
        /**
         * Height of the strip reserved for multiple-session icons, above bounds when x labels are
         * at the top or below it when they are at the bottom.
         */
        private val TOP_LABEL_HEIGHT = 16.toPixels()
        private val BAR_TOP_PADDING = 8.toPixels()
        private val CORNER_RADIUS = 4.toPixels()

        private val TEXT_OFFSET = 12.toPixels()

        private val ICON_SIZE = 12.toPixels()
        private val ICON_PADDING = 16.toPixels()

        /**
         * Used in both the top label padding and the top x-label strip height.
         */
        private val LABEL_ROW_HEIGHT = 4.toPixels()
        private val HORIZONTAL_LABEL_HEIGHT = 18.toPixels() // horizontal label row
        private val LABEL_OFFSET_DEFAULT = 4.toPixels()   // used when there are no horizontal labels
        private val LABEL_OFFSET_SMALL = 4.toPixels()
        private val BOTTOM_INSET = 4.toPixels()           // gap below the bars
        private val LABEL_MARGIN = 4.toPixels()

        // Space above the bars when any bar has a value label
        private val SESSION_ICON_SPACE = 16.toPixels()

        // Gap between right edge of vertical y-axis labels and left edge of bars
        private val LABEL_GAP = 8.toPixels()

        /**
         * Added with LABEL_GAP to the widest y-axis label to give the horizontal shift of the plot
         * area.
         */
        private val LABEL_SPACING = 4.toPixels()

        // Inset of the placeholder background
        private val PLACEHOLDER_INSET = 4.toPixels()

        /**
         * Sets the text size of both label paints; a quarter of it is also added to each y-axis
         * label baseline.
         */
        private val LABEL_TEXT_SIZE = 12.toPixels()

        /**
         * Distance by which drawLineChart lifts value labels above the bar start.
         */
        private val VALUE_LABEL_OFFSET = 8.toPixels()

        /**
         * Both the dash and the gap of the highlight line's dash pattern.
         */
        private val DASH_LENGTH = 4.toPixels().toFloat()
    }

    // Paints
    private lateinit var barPaint: Paint
    /**
     * Stroke paint that draws the outline of each bar in drawLineChart after the clip is removed,
     * so the outline stays visible across the cut-out gaps.
     */
    private lateinit var barOutlinePaint: Paint
    private lateinit var gridPaint: Paint
    private lateinit var textPaint: Paint

    private lateinit var horizontalLabelPaint: Paint

    private lateinit var medianPaint: Paint
    /**
     * Used only when the model is interactive.
     */
    private lateinit var verticalSeparatorPaint: Paint
    /**
     * The width of 8 is in raw pixels and is not built with toPixels. The same paint draws the
     * white centre line and both whisker caps, and its colour is set before each call.
     */
    private lateinit var whiskerLinePaint: Paint
    private lateinit var whiskerBoxPaint: Paint

    /**
     * A stroke width of 0 gives a hairline stroke around each fill. The colour is set before each
     * drawPath call.
     */
    private lateinit var fullBarPaint: Paint
    private lateinit var placeHolderPaint: Paint

    private lateinit var weekAlternatePaint: Paint

    /**
     * Shades alternating 7-slot blocks, anchored on firstWeekday; a negative firstWeekday turns
     * shading off.
     */
    private fun drawWeekAlternateBackground(
        bounds: Rect,
        data: SleepChartModel,
        slotWidth: Float,
        height: Float,
        canvas: Canvas
    ) {
        val firstWeekday = data.firstWeekday
        if (firstWeekday < 0) return

        val totalSlots = data.slotCount
        for (i in 0 until totalSlots) {
            // A slot is shaded when its index is below 7 modulo 14, which means the first
            // firstWeekday slots are shaded and then the shading flips every 7 slots. For example,
            // with firstWeekday 3, slots 0–2 give 4, 5, 6 and are shaded, slots 3–9 give 7–13 and
            // are not, and slots 10–16 give 0–6 and are shaded again.
            val dayIndex = (7 - firstWeekday + i) % 14
            if (dayIndex < 7) {
                val startX = bounds.left + i * slotWidth
                // The edges are truncated to whole pixels with toInt.
                canvas.drawRect(Rect(startX.toInt(), bounds.top,  (startX + slotWidth).toInt(),   (bounds.top + height).toInt()), weekAlternatePaint)
            }
        }
    }

    /**
     * Loads the font once and builds every paint. Colours set here are only defaults for paints
     * that the renderers recolour per bar.
     */
    private fun initPaints() {

        val loraFont = ResourcesCompat.getFont(context, R.font.filsonsoft_book)

        // Shared by drawBarChart and drawLineChart, which reset its colour and stroke width for
        // every bar. The round cap is what turns drawBarChart's 1-pixel line into a dot.
        barPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.good_green)
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }

        barOutlinePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.good_green)
            strokeWidth = 1.toPixels().toFloat()
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        gridPaint = Paint().apply {
            strokeWidth = 1f
            color = ContextCompat.getColor(context, R.color.white_12)
        }
        textPaint = Paint().apply {
            strokeWidth = 1f
            color = ContextCompat.getColor(context, R.color.white_80)
            textSize = LABEL_TEXT_SIZE.toFloat()
            isAntiAlias = true
            typeface = loraFont
        }

        horizontalLabelPaint = Paint().apply {
            strokeWidth = 1f
            color = ContextCompat.getColor(context, R.color.white_50)
            textSize = LABEL_TEXT_SIZE.toFloat()
            // Centred alignment lets onDraw pass the slot's midpoint as the x of each x-axis
            // label.
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            typeface = loraFont
        }
        medianPaint = Paint().apply {
            strokeWidth = 1f
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.white_50)
            pathEffect = DashPathEffect(floatArrayOf(DASH_LENGTH, DASH_LENGTH), 0f)
        }
        verticalSeparatorPaint = Paint().apply {
            strokeWidth = 1f
            color = ContextCompat.getColor(context, R.color.bar_chart_vertical_separator)
        }
        whiskerLinePaint = Paint().apply {
            strokeWidth = 8f
            color = ContextCompat.getColor(context, R.color.good_green)
            strokeCap = Paint.Cap.ROUND
        }
        whiskerBoxPaint = Paint().apply {
            strokeWidth = 8f
            color = ContextCompat.getColor(context, R.color.medium_yellow)
            strokeCap = Paint.Cap.ROUND
        }
        fullBarPaint = Paint().apply {
            strokeWidth = 0f
            style = Paint.Style.FILL_AND_STROKE
        }
        placeHolderPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.placeholder_full_bar_bg)
        }

        weekAlternatePaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.white_03)
        }
    }

    /**
     * Order matters: labels and icons are drawn first, then the highlight and grid lines, then the
     * chosen renderer, so the renderer's output sits on top of the grid.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        hitAreas.clear()
        chartData?.let { data ->
            @Suppress("UNCHECKED_CAST") val barChartData = data.bars as List<ChartBar>?
            val verticalLabels = data.yAxisLabels
            val verticalLabelPosition = data.labelPosition
            val horizontalLabels = data.xAxisLabels
            val horizontalLabelPosition = data.axisLabelPosition

            val slotCount = data.slotCount

            val isMultipleSessionEnabled =
                barChartData?.any { it.hasMultipleSessions } ?: false

            // With top x labels, bounds starts TOP_LABEL_HEIGHT down, leaving the strip from y 0
            // free for session icons.
            val offset = if (horizontalLabelPosition == LabelPosition.TOP) {
                TOP_LABEL_HEIGHT
            } else {
                0
            }
            // With multiple sessions and bottom x labels, the bottom edge is raised by
            // TOP_LABEL_HEIGHT so the icon strip fits below bounds inside the view.
            val bounds = Rect(
                0,
                offset,
                width,
                if(isMultipleSessionEnabled && horizontalLabelPosition == LabelPosition.BOTTOM) height - TOP_LABEL_HEIGHT else height
            )

            // Space reserved above the bars for value labels
            val sessionIconSpace = if (barChartData?.firstOrNull {
                // Any bar with a non-null value reserves SESSION_ICON_SPACE above the bars. With
                // no bars, or no values, nothing is reserved.
                it.value != null }!= null
            ) SESSION_ICON_SPACE else 0

            // --- Horizontal label row ---
            val horizontalLabelHeight = if (horizontalLabels != null) {
                // Without x labels, the smaller default offset still keeps some spacing in the
                // padding sums below.
                HORIZONTAL_LABEL_HEIGHT
            } else {
                LABEL_OFFSET_DEFAULT
            }
            val labelTopPadding = if (verticalLabelPosition == LabelPosition.TOP) {
                // With top y labels and x labels present, this adds up the 4, 18, 4 and 4
                // constants. Without x labels it adds up four 4s.
                LABEL_ROW_HEIGHT + horizontalLabelHeight + LABEL_MARGIN + LABEL_OFFSET_SMALL
            } else {
                BAR_TOP_PADDING
            }
            val labelBottomPadding = if (verticalLabelPosition == LabelPosition.BOTTOM) {
                horizontalLabelHeight + LABEL_MARGIN
            } else {
                0
            }
            // The bar area is bounds minus the bottom label padding and inset, then minus the top
            // padding and the value-label space.
            val bottomTrimmedBounds = withBottom(bounds.bottom - labelBottomPadding - BOTTOM_INSET, bounds)
            val barAreaBounds = withTop(bounds.top + labelTopPadding + sessionIconSpace, bottomTrimmedBounds)

            // Measures each y label, draws it right-aligned to the widest one, and yields the
            // horizontal space the labels take. Any label type other than LabelType.Text makes the
            // cast throw.
            val yAxisLabelWidth = if (verticalLabels != null) {
                val labelWidths =
                    verticalLabels.map { it.labelType as LabelType.Text }.associate { t ->
                        t.text to textPaint.measureText(t.text)
                    }
                // If the label list is empty, the width falls back to 0, so the plot is shifted
                // only by the gap and spacing.
                val maxLabelWidth = labelWidths.values.maxOrNull() ?: 0f
                verticalLabels.forEach { entry ->
                    val label = (entry.labelType as LabelType.Text).text
                    val labelWidth = labelWidths[label] ?: 0f
                    // Right-aligns each label: with widths of 30 and 20, the 20-wide text starts
                    // at left + 10, so both end at left + 30.
                    val x = (barAreaBounds.left + maxLabelWidth - labelWidth)
                    // Label positions count upward from the bottom of the bar area, so 0 sits on
                    // the bottom edge and 1 on the top. The quarter text size moves the baseline
                    // down so the text lines up with its level.
                    val y = barAreaBounds.bottom - entry.position * barAreaBounds.height() + LABEL_TEXT_SIZE / 4
                    canvas.drawText(label, x, y, textPaint)
                }
                // This width moves the plot, x labels, highlight and icon strip to the right.
                maxLabelWidth.toInt() + LABEL_GAP + LABEL_SPACING
            } else 0

            horizontalLabelPaint.color = data.labelColor
            val horizontalLabelBounds = withLeft(bounds.left + yAxisLabelWidth, bounds)
            // With bottom y labels, the x labels use a strip horizontalLabelHeight tall at the
            // bottom of bounds. Otherwise they use a strip at the top.
            val xLabelBounds = if (verticalLabelPosition == LabelPosition.BOTTOM) {
                 withTop(
                     horizontalLabelBounds.bottom - horizontalLabelHeight,
                     horizontalLabelBounds
                 )
            }else {
                withBottom(
                    horizontalLabelBounds.top + horizontalLabelHeight + LABEL_OFFSET_SMALL + LABEL_ROW_HEIGHT,
                    horizontalLabelBounds
                )
            }
            // Measured from xLabelBounds.top and used as the text baseline.
            val centerY = horizontalLabelHeight / 2f

            if (horizontalLabels != null ) {
                // Integer division: a width of 700 over 7 slots gives a halfSlotWidth of 50, so a
                // label at position 2/7 starts its slot at 200 and is centred at 250.
                val halfSlotWidth = xLabelBounds.width() / slotCount / 2
                horizontalLabels.forEach { entry ->
                    val t = entry.labelType as LabelType.Text
                    val slotStartX = (xLabelBounds.right - xLabelBounds.left) * entry.position + xLabelBounds.left
                    canvas.drawText(t.text, slotStartX + halfSlotWidth, centerY + xLabelBounds.top, horizontalLabelPaint)
                }
            }

            // The strip where multiple-session icons go. Its left edge follows the y-axis label
            // width. Any label position other than TOP or BOTTOM gives null, and then no icons are
            // drawn.
            val sessionIconBounds = when (horizontalLabelPosition) {
               LabelPosition.TOP -> {
                   withTop(
                       0,
                       withLeft(bounds.left + yAxisLabelWidth, bounds)
                   )
               }
                LabelPosition.BOTTOM -> {
                    withBottom(
                        bounds.bottom + TOP_LABEL_HEIGHT,
                        withTop(bounds.bottom, withLeft(bounds.left + yAxisLabelWidth, bounds))
                    )
                }
                else -> {
                    null
                }
            }

            if (sessionIconBounds != null) {
                // multiple session indicator

                if (horizontalLabelPosition != LabelPosition.NONE && horizontalLabels != null ) {

                    // Centres the icon in its slot: with a width of 700, 7 slots and an icon size
                    // of 12, the result is 50 − 6 = 44, so the icon covers 44–56 inside a 100-wide
                    // slot.
                    val multipleSessionWidth = sessionIconBounds.width() / slotCount / 2 - ICON_SIZE / 2

                    val slotSize =
                        (sessionIconBounds.right - sessionIconBounds.left).toFloat() / slotCount

                    // Loaded again on every draw. Each visible icon reuses the same drawable by
                    // resetting its bounds just before drawing it.
                    val drawable =
                        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_multiple_sessions_icon, null)

                    // bars must be non-null whenever horizontal labels are present.
                    barChartData!!.forEach { barData ->
                        val indicatorVisible = barData.hasMultipleSessions

                        if (indicatorVisible) {
                            val startX =
                                barData.index * slotSize + sessionIconBounds.left

                            drawable?.setBounds(
                                (multipleSessionWidth + startX).toInt(),
                                sessionIconBounds.top,
                                (multipleSessionWidth + startX).toInt() + ICON_SIZE,
                                sessionIconBounds.top + ICON_SIZE
                            )

                            // The tap target is bigger than the icon: ICON_PADDING is added to the
                            // left, right and bottom, and twice that above.
                            val touchArea = Rect(
                                (startX + multipleSessionWidth).toInt() - ICON_PADDING,
                                sessionIconBounds.top - ICON_PADDING - ICON_PADDING,
                                (startX + multipleSessionWidth).toInt() + ICON_SIZE + ICON_PADDING,
                                sessionIconBounds.top + ICON_SIZE + ICON_PADDING
                            )

                            hitAreas.add(
                                TapZone(
                                    barData.index,
                                    touchArea
                                )
                            )

                            drawable?.draw(canvas)
                        }
                    }
                }
            }

            // Median line
            val selectionRect = data.highlight
            // Highlight positions count downward from the top of highlightBounds, unlike the y
            // labels and grid lines, which count up from the bottom.
            if (selectionRect != null) {

                // The bar area, moved right past the y labels, with its bottom set again to the
                // same trimmed value used for the bar area.
                val highlightBounds = withBottom(
                    bounds.bottom - labelBottomPadding - BOTTOM_INSET,
                    withLeft(bounds.left + yAxisLabelWidth, barAreaBounds)
                )

                val noneHighlightLineY = selectionRect.position * highlightBounds.height() +
                        highlightBounds.top

                canvas.drawLine(
                    highlightBounds.left.toFloat(),
                    noneHighlightLineY,
                    highlightBounds.right.toFloat(),
                    noneHighlightLineY,
                    medianPaint
                )
            }


            // Every renderer draws into this rectangle: the bar area moved right by the y-axis
            // label width.
            val chartBounds = withLeft(bounds.left + yAxisLabelWidth, barAreaBounds)

            // Grid lines
            val levels = data.gridLines

            // Each level is a fraction measured upward from the chart bottom, so 0.5 draws across
            // the middle.
            levels?.forEach { value ->
                val y = chartBounds.bottom - (value * chartBounds.height())
                canvas.drawLine(
                    chartBounds.left.toFloat(), y, chartBounds.right.toFloat(), y, gridPaint
                )
            }

            // Bars
            when (data.chartStyle) {

                // All style branches except BOX_PLOT and WHISKER assert that bars is non-null, and
                // a null list throws there.
                ChartStyle.STACK_BAR, ChartStyle.SCATTER ->
                    drawBarChart(
                        canvas, chartBounds, barChartData!!, data.slotCount,
                        data
                    )

                ChartStyle.BOX_PLOT, ChartStyle.WHISKER ->
                    drawWhiskerPlot(
                        canvas, chartBounds, data
                    )

                ChartStyle.ROOT_BAR, ChartStyle.FULL_BARS ->
                    drawRootedBarChart(
                        canvas, chartBounds, barChartData!!,
                        data
                    )

                ChartStyle.LINE, ChartStyle.MULTI_LINE_FILLED, ChartStyle.BARS, ChartStyle.RATING ->
                    drawLineChart(
                        canvas, chartBounds, barChartData!!,data
                    )
            }
        }
    }

    /**
     * Draws each bar as a short round-capped line, which shows as a dot at the bar's start
     * fraction. The optional value text is placed above it.
     */
    private fun drawBarChart(
        canvas: Canvas,
        bounds: Rect,
        barData: List<ChartBar>,
        slotCount: Int,
        data: SleepChartModel
    ) {
        // The dot diameter is a share of the slot width that grows with the slot count: 20% up to
        // 10 slots, 30% up to 20, and 45% above that. For example, 700 px over 7 slots gives 20.
        val strokeWidth = bounds.width() / slotCount.toFloat() * if (slotCount <= 10) 0.2f else if (slotCount <= 20) 0.3f else 0.45f

        val barWidth = (bounds.right - bounds.left) / slotCount.toFloat()
        val totalHeight = (bounds.bottom - bounds.top).toFloat()

        drawWeekAlternateBackground(bounds, data, barWidth, totalHeight, canvas)
        drawVerticalSeparators(data, bounds, barWidth, canvas)

        barData.forEach { bar ->
            val bottom = bar.index * barWidth + bounds.left.toFloat()
            val barStart = totalHeight * bar.start + bounds.top.toFloat()
            val cx = barWidth / 2f + bottom

            barPaint.color = ContextCompat.getColor(context, bar.color)
            barPaint.strokeWidth = strokeWidth

            // A 1-pixel segment with a round cap becomes a dot about strokeWidth across.
            canvas.drawLine(cx, barStart, cx, 1 + barStart, barPaint)

            // Stack bar value label
            bar.value?.let { valueLabel ->
                val labelY = totalHeight * bar.start + bounds.top - TEXT_OFFSET
                val labelWidth = textPaint.measureText(valueLabel)
                // Centres the text on the slot by splitting the leftover width: with a slot of 100
                // and text 40 wide, it starts 30 in.
                val labelX = (barWidth - labelWidth) / 2f + bottom
                canvas.drawText(valueLabel, labelX, labelY, textPaint)
            }
        }
    }

    /**
     * Shades every other slot, starting with slot 1, then draws each whisker marker in its slot: a
     * box, a white centre line, and caps at both whisker ends. Fractions count downward from the
     * top.
     */
    private fun drawWhiskerPlot(
        canvas: Canvas,
        bounds: Rect,
        data: SleepChartModel
    ) {
        val slotCount = data.slotCount

        val totalWidth = bounds.width()
        // Integer division, so a few pixels on the right can stay unused: 1000 over 7 gives 142,
        // covering only 994.
        val slotWidth = totalWidth / slotCount

        val lineWidth = slotWidth * 0.5f
        val whiskerWidth = slotWidth * 0.58f

        var highlightColor = true
        // Alternating slot background

        for (i in 1 until slotCount) {

            if (highlightColor) {
                val left = bounds.left + (i * slotWidth)
                val right = bounds.left + ((i + 1) * slotWidth)

                canvas.drawRect(
                    Rect(left, bounds.top, right, bounds.bottom),
                    weekAlternatePaint
                )
            }
            highlightColor = !highlightColor
        }

        // Draw elements
       @Suppress("UNCHECKED_CAST") (data.whiskers as List<ChartWhisker>?)?.forEach { marker ->

           val cx = bounds.left + (marker.index * slotWidth) + lineWidth

           // A box whose ends are equal is skipped, so an empty range draws nothing.
           if (marker.boxRange.lower!= marker.boxRange.upper) {
               whiskerBoxPaint.color = ContextCompat.getColor(context, marker.boxColor)
               canvas.drawRoundRect(
                   cx - lineWidth / 2f,
                   marker.boxRange.lower * bounds.height() + bounds.top,
                   cx + lineWidth / 2f,
                   marker.boxRange.upper * bounds.height() + bounds.top,
                   6f, 6f,
                   whiskerBoxPaint
               )
           }

           // Placeholder markers get no centre line. The line is 0.58 of a slot wide, a bit wider
           // than the box.
           if (!marker.isPlaceholder) {
               whiskerLinePaint.color = ContextCompat.getColor(context, R.color.white)
               canvas.drawLine(
                   cx - whiskerWidth / 2f,
                   bounds.top + bounds.height() * marker.center,
                   cx + whiskerWidth / 2f,
                   bounds.top + bounds.height() * marker.center,
                   whiskerLinePaint
               )
           }

           // Caps are drawn only when the whisker range has length. The lower end uses bottomColor
           // and the upper end uses topColor.
           if (marker.whiskerRange.lower != marker.whiskerRange.upper) {
               val topWhisker = marker.whiskerRange.lower * bounds.height() + bounds.top
               whiskerLinePaint.color = ContextCompat.getColor(context, marker.bottomColor)
               canvas.drawLine(
                   cx - lineWidth / 2f,
                   topWhisker,
                   cx + lineWidth / 2f,
                   topWhisker,
                   whiskerLinePaint
               )

               val bottomWhisker = marker.whiskerRange.upper * bounds.height() + bounds.top
               whiskerLinePaint.color = ContextCompat.getColor(context, marker.topColor)
               canvas.drawLine(
                   cx - lineWidth / 2f,
                   bottomWhisker,
                   cx + lineWidth / 2f,
                   bottomWhisker,
                   whiskerLinePaint
               )
           }
        }
    }

    /**
     * Draws each bar as a rounded rectangle from its start fraction to its end fraction, cuts its
     * gap ranges out of the fill while keeping the outline, then draws its value text.
     */
    private fun drawLineChart(
        canvas: Canvas,
        bounds: Rect,
        chartData: List<ChartBar>,
        data: SleepChartModel
    ) {
        val slotCount = data.slotCount
        // Tune line thickness based on the number of slots
        val strokeWidth = bounds.width() / slotCount.toFloat() * when {
            slotCount > 20 -> 0.45f
            slotCount > 10 -> 0.3f
            else -> 0.2f
        }

        // Half the stroke width is used as the bar's half-width, so the bar is strokeWidth wide.
        val radius = strokeWidth / 2f
        val barWidth = (bounds.right - bounds.left) / slotCount.toFloat()
        val totalHeight = (bounds.bottom - bounds.top).toFloat()

        drawWeekAlternateBackground(bounds, data, barWidth, totalHeight, canvas)
        drawVerticalSeparators(data, bounds, barWidth, canvas)

        chartData.forEach { bar ->
            val left = bar.index * barWidth + bounds.left.toFloat()
            val barStart = totalHeight * bar.start + bounds.top.toFloat()
            val cx = barWidth / 2f + left
            // The end fraction maps into the plot the same way as the start, counted down from the
            // top.
            val top = bar.end * totalHeight + bounds.top.toFloat()

            // collect path differences from the gaps
            val diffPath = Path()
            if (bar.gaps.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST") (bar.gaps as List<Range<Float>>).forEach { diff ->
                    val dTop = diff.lower * (top - barStart) + barStart
                    // Gap fractions count along the bar from start toward end. For example, with a
                    // start of 100, a top of 300 and a gap of 0.25–0.5, the rectangle spans
                    // 150–200.
                    val dBottom = (diff.upper - diff.lower) * (top - barStart) + dTop

                    diffPath.addRect(
                        RectF(cx - radius, dTop, cx + radius, dBottom),
                        Path.Direction.CW
                    )
                }
            }

            // draw rounded line with differences cut out
            canvas.save()
            // Save, clip and restore have to wrap only the fill. The outline below is drawn after
            // restore, so it stays whole where the fill is cut away.
            canvas.clipPath(diffPath, Region.Op.DIFFERENCE)

            val cornerRadius = BAR_CORNER_RADIUS.toFloat()
            barPaint.color = ContextCompat.getColor(context, bar.color)
            barPaint.strokeWidth = 1f
            // The top edge is the smaller of start and end. When end is below start, the rectangle
            // runs from start down to end.
            canvas.drawRoundRect(
                cx - radius, minOf(barStart,top),
                cx + radius, top,
                cornerRadius, cornerRadius,
                barPaint
            )

            canvas.restore()

            barOutlinePaint.color = ContextCompat.getColor(context, bar.color)
            canvas.drawRoundRect(
                cx - radius, minOf(barStart,top),
                cx + radius, top,
                cornerRadius, cornerRadius,
                barOutlinePaint
            )

            // Label
            val labelY = totalHeight * minOf(bar.start, MAX_BAR_FRACTION) + bounds.top - VALUE_LABEL_OFFSET
            // A bar with no value still runs the measure-and-draw code, using an empty string.
            val label = bar.value ?: ""
            val labelWidth = textPaint.measureText(label)
            val labelX = (barWidth - labelWidth) / 2f + left
            canvas.drawText(label, labelX, labelY, textPaint)
        }
    }


    /**
     * Draws a full-height rounded bar shape per slot, grey placeholder periods, a stepped
     * background area per colour through the points collected from the bars, and finally each
     * colour's value segments clipped to the bar shapes.
     */
    private fun drawRootedBarChart(
        canvas: Canvas,
        bounds: Rect,
        chartData: List<ChartBar>,
        data: SleepChartModel
    ) {
        val slotCount = data.slotCount

        // Every full bar is 30% of a slot wide: with 7 slots across 700, that is 30, so a bar
        // centred at 250 covers 235–265.
        val spaceForFullBar = bounds.width() / slotCount.toFloat() * 0.3f

        // Rounded bar shapes that the filled value paths are clipped to
        val barShapesPath = Path()
        // Value segments grouped by colour resource. Each colour is filled in one drawPath call at
        // the end.
        val paths = mutableMapOf<Int, Path>()
        // Outline points per colour. Later they become stepped area paths, with drops to the
        // baseline around placeholder periods.
        val drawnPoints = mutableMapOf<Int, MutableList<Point>>()

        val slotWidth = bounds.width() / slotCount
        val halfSlotWidth = slotWidth / 2

        var lastBar: ChartBar? = null

        var lastX = 0f
        var placeHolderIndexStart = mutableListOf<Float>()
        var placeHolderIndexEnd = mutableListOf<Float>()

        chartData.forEach { bar ->
            val centerX = (bar.index * slotWidth + bounds.left + halfSlotWidth).toFloat()
            val start = centerX - spaceForFullBar / 2f

            val top = bounds.top.toFloat()
            val bottom = bounds.bottom.toFloat()
            val myRect = RectF(start, top, start + spaceForFullBar, bottom)

            // Consecutive bars in the same slot share a single rounded outline, because the shape
            // is added only when the centre changes.
            if (centerX != lastX) {
                val cornerRadius = CORNER_RADIUS.toFloat()
                barShapesPath.addRoundRect(myRect, cornerRadius, cornerRadius, Path.Direction.CW)
            }

            val valueTop = myRect.height() * bar.start + myRect.top
            // A bar whose start and end are equal adds no value segment, but it still adds a point
            // below.
            if (bar.start != bar.end) {
                val path = paths[bar.color] ?: Path()
                val valueBottom = (bar.end - bar.start) * myRect.height() + valueTop
                path.addRect(myRect.left, valueTop, myRect.right, valueBottom, Path.Direction.CW)
                paths[bar.color] = path
            }

            // When a placeholder bar is reached, every colour's line drops to the bottom at its
            // last x. The period starts one slot to the left of this bar's centre, or at the
            // centre itself if it is the first bar.
            if (bar.isPlaceHolder == true) {
                drawnPoints.entries.forEach {
                    val lastPoint = it.value.lastOrNull()
                    if (lastPoint != null) {
                        val newList = drawnPoints[it.key]?.toMutableList() ?: mutableListOf()
                        newList.add(Point(lastPoint.x, myRect.bottom))
                        drawnPoints[it.key] = newList
                    }
                }

                placeHolderIndexStart.add(centerX - (if (lastBar != null) slotWidth else 0))
            }else if (lastBar != null && lastBar?.isPlaceHolder == true) {
                placeHolderIndexEnd.add(centerX)

                drawnPoints.entries.forEach {
                    if (it.value.isNotEmpty()) {
                        val newList = drawnPoints[it.key]?.toMutableList() ?: mutableListOf()
                        newList.add(Point(centerX, myRect.bottom))
                        drawnPoints[it.key] = newList
                    }
                }
            }

            val points = drawnPoints[bar.color] ?: mutableListOf()
            // Every bar, placeholder or not, adds its own start point to its colour's line.
            points.add(Point(centerX, valueTop))
            drawnPoints[bar.color] = points

            lastBar = bar
            lastX = centerX
        }
        // A placeholder period that runs to the last bar is closed at that bar's centre.
        if (lastBar?.isPlaceHolder == true) {
            placeHolderIndexEnd.add(lastX)
        }

        // The fixed order of the colour areas. Only these resources get a background area, and
        // later colours paint over earlier ones.
        val colors = when (data.dataType) {
           ChartDataType.SLEEP_RATING -> {
                listOf(R.color.bad_red, R.color.bad_med_orange, R.color.medium_yellow, R.color.med_good_green, R.color.good_green)
            }
            else -> {
                listOf(R.color.bad_red, R.color.medium_yellow, R.color.good_green)
            }
        }

        // draw placeholder periods
        val placeHolderPadding = PLACEHOLDER_INSET
        // Starts and ends are paired in order, and zip drops any start that has no end.
        placeHolderIndexStart.zip(placeHolderIndexEnd).forEach { period ->
            val start = period.first
            val end = period.second

            canvas.drawRect(
                start,
                (bounds.top + placeHolderPadding).toFloat(),
                end,
                (bounds.bottom - placeHolderPadding).toFloat(),
                placeHolderPaint
            )
        }

        // A color with no points is skipped; the remaining colors and the clipped value paths
        // drawn after the loop are still drawn.
        colors.forEach { colorId ->
            val paths = drawnPoints[colorId] ?: return@forEach
            // Inside this loop, paths is the colour's point list, not the map of value paths from
            // above.
            val firstPoint = paths.firstOrNull() ?: return@forEach
            val startX = firstPoint.x
            val lastPoint = paths.lastOrNull() ?: return@forEach

            // Adds baseline points before the first point and after the last one, plus one more to
            // return to the start, so the fill closes along the bottom inset.
            paths.add(0, Point(startX, (bounds.bottom - placeHolderPadding).toFloat()))
            paths.add(Point(lastPoint.x, (bounds.bottom - placeHolderPadding).toFloat()))
            paths.add(Point(startX, (bounds.bottom - placeHolderPadding).toFloat()))

            val path = Path()
            path.moveTo(paths[0].x,
                if (paths[0].y.roundToInt() > bounds.bottom - placeHolderPadding) (bounds.bottom - placeHolderPadding).toFloat()
                else paths[0].y
            )
            // Each point becomes a flat step as wide as a full bar and centred on its x. Its y is
            // clamped between the top and bottom insets.
            paths.drop(1).forEach {
               val y = it.y.roundToInt().coerceIn(
                    (bounds.top + placeHolderPadding),
                    (bounds.bottom - placeHolderPadding)).toFloat()
                path.lineTo(it.x - (spaceForFullBar/2), y)
                path.lineTo(it.x + (spaceForFullBar/2), y)
            }

            val resId = when (colorId) {
                R.color.bad_red -> R.color.bad_red_full_bar_bg
                R.color.bad_med_orange -> R.color.bad_med_orange_full_bar_bg
                R.color.medium_yellow -> R.color.medium_yellow_full_bar_bg
                R.color.med_good_green -> R.color.med_good_green_full_bar_bg
                R.color.good_green -> R.color.good_green_full_bar_bg
                else -> android.R.color.transparent
            }

            fullBarPaint.color = ContextCompat.getColor(context, resId)
            canvas.drawPath(path, fullBarPaint)
       }
        // Clips the value fills to the rounded bar outlines collected above. The clip is not
        // restored, so it applies to the rest of this draw pass.
        canvas.clipPath(barShapesPath)
        // Draw filled paths
        paths.forEach { (color, path) ->
            fullBarPaint.color = ContextCompat.getColor(context, color)
            canvas.drawPath(path, fullBarPaint)
        }
    }

    /**
     * Every event goes to the gesture detector and is always consumed, so parent views never
     * receive touches from this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

    fun setChartData(chartData: SleepChartModel) {
        // The identity check skips a redraw when the same model instance is passed again. Changes
        // made inside that instance then only show on the next invalidate from elsewhere.
        if (this.chartData === chartData) {
            return
        }

        this.chartData = chartData
        invalidate()
    }
}
