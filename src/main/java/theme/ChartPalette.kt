package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.chart.phaseColors
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils

/** The colours of a chart: one per sleep phase, from Awake down to Deep. */
class ChartPalette(val phaseColors: List<Color>)

/** The chosen colour theme's phase colours; the accent for each phase outside a themed screen. */
val ScreenColors.chartPalette: ChartPalette
    @Composable get() = ChartPalette(
        (ThemeUtils.LocalAppColors.current as? ThemeColorsAdapter)?.colorTheme?.phaseColors() ?: List(4) { accent }
    )
