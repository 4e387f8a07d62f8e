/*
 * Renders a button label as centred text: the string resource resId is resolved in the
 * composition, styled with the button text style and placed with the given modifier.
 */
package app.screens

import app.resources.StringResources
import androidx.compose.material3.ua_2
import app.compose.callbacks.ComposeFunction3
import androidx.compose.runtime.Composer
import app.theme3.TextStyles
import app.theme3.ThemeUtils
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier

class GradientButtonLambda(val resId: Int, val modifier: Modifier) : ComposeFunction3 {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val composer = p2 as Composer
        val changed = p3 as Int

        // Bit 16 set with bit 1 clear means the arguments are unchanged and skipping is allowed,
        // so the label is then not emitted again.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val text = StringResources.stringResource(resId, composer)
            composer.consume(ThemeUtils.localTextStyles) as TextStyles
            val textStyle = TextStyles.button

            ua_2.d(
                text,
                modifier,
                0L,
                0L,
                null,
                null,
                0L,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                0,
                0,
                130044
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
