package app.chart

import androidx.compose.ui.graphics.Color
import app.chartcanvas.PhaseBlock

/** The layer that draws the solid phase chart's bars. */
typealias BrushDrawer = BarsDrawer

/** The bars of the solid phase chart, one per PhaseBlock, each with the colour at its index. */
fun BarsRectsProvider(segments: List<*>, colors: List<Color>): RectsData = RectsData(
    segments.map {
        val block = it as PhaseBlock
        BarAnimation(block.start, block.value, block.end - block.start, block.roundStart, block.roundEnd)
    },
    colors,
)
