/*
 * A function object whose behavior is chosen by path: path 25 returns the input cast to Float, and
 * any other path throws NoWhenBranchMatchedException.
 */
package app.renlefen

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalContext
import app.audio2.ExoPlayerDelegate
import app.navigation.SavedStateHolderViewModel
import app.settings.SettingsStore
import app.audio.RecorderDefaults
import time.Clock2
import app.chart.ChartUtils
import java.util.Locale
import kotlin.math.roundToInt

class BackInvokeAction(
    val path: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (path) {
        // A non-Float input, null included, fails here with a cast exception.
        25 -> input as Float
        else -> throw NoWhenBranchMatchedException()
    }
}
