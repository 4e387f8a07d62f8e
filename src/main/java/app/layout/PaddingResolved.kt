package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection

/** These paddings with start and end resolved to left and right for the current layout direction. */
@Composable
fun PaddingValues.resolved(): PaddingValues {
    val direction = LocalLayoutDirection.current
    return PaddingValues.Absolute(
        calculateLeftPadding(direction), calculateTopPadding(), calculateRightPadding(direction), calculateBottomPadding()
    )
}
