/*
 * Applies a fraction to a receiver chosen by kind. Kind 0 treats the receiver as a Modifier with a
 * minimum width of fraction times the screen width, and any other kind calls FractionalContent on
 * a ColumnScope.
 */
package app.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import display.screenSize
import section.FractionalContent
import app.ui.util.pxToDp

internal class ScreenSectionContent(
    private val kind: Int,
    private val fraction: Float,
) {
    @Composable
    operator fun invoke(receiver: Any): Any {
        // A receiver that does not match kind makes the cast throw ClassCastException.
        return when (kind) {
            // Minimum width as a fraction of the screen width.
            0 -> (receiver as Modifier).defaultMinSize(
                minWidth = pxToDp(screenSize(LocalContext.current).width * fraction),
            )
            else -> (receiver as ColumnScope).FractionalContent(fraction)
        }
    }
}
