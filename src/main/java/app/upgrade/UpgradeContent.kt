/*
 * A ComposeFunction3 that draws one OutlinedField in a BoxWithConstraints scope. The field is at
 * least three quarters of the box's maximum width, padded horizontally by the screen padding, and
 * its content is a SoundsComposableLambda built from the title and the flag.
 */
package app.upgrade

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.buttons.ButtonAppearance
import app.compose.callbacks.ComposeFunction3
import app.screen.OutlinedField
import theme.Dimens
import com.dorbenor.app.ui.sounds.SoundsComposableLambda

class UpgradeContent(
    val onClose: () -> Unit,
    val state: ButtonAppearance,
    val isEnabled: Boolean,
    val title: String
) : ComposeFunction3
{



    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {

        // For example, a maxWidth of 400.dp gives a minimum width of 300.dp.
        val minWidth = scope.maxWidth * 0.75F

        // The field is enabled only while isEnabled is false; the same flag also goes into the
        // content lambda.
        OutlinedField(
            onClose,
            Modifier.widthIn(min = minWidth)
                .padding(horizontal = Dimens.screenPadding),
            state,
            enabled = !isEnabled,
            content = rememberComposableLambda(-1945244889, true, SoundsComposableLambda(title, isEnabled))
        )

    }

}
