package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

/** Small widgets at the composer's place, in the compiled form that the code calls. */
object CommonWidgets {
    /** Empty space [height] tall (spacer.VerticalSpacer). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun verticalSpacer(height: Dp, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { spacer.VerticalSpacer(height) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
