package app.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The screen's size in dp. */
class ScreenInfo(val size: DpSize)

/** The current screen's size, read from the configuration. */
object LocalScreenInfo {
    val current: ScreenInfo
        @Composable get() = LocalConfiguration.current.let { ScreenInfo(DpSize(it.screenWidthDp.dp, it.screenHeightDp.dp)) }
}
