package ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** [dp] in pixels at [density]. */
fun dpToPx(dp: Dp, density: Density): Float = with(density) { dp.toPx() }

/** Scrolls the content vertically with [state] while [enabled]. */
fun Modifier.verticalScrolling(state: ScrollState, enabled: Boolean): Modifier =
    verticalScroll(state, enabled)
