package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton

/** The sheets' buttons (app.ui.button) in the compiled form that the composable bodies call. */
object Buttons {
    /**
     * PrimaryButton; bit 1 of [mask] leaves the modifier out, bit 2 the colours, bit 3 enabled (true); the
     * other slots keep their defaults. [content] is the button's row content (a composable lambda).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun PrimaryButton(
        onClick: () -> Unit, modifier: Modifier?, colors: ButtonColors?, enabled: Boolean, shape: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, containerColor: Long, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable () -> Unit = {
            val buttonModifier = if (mask and 2 != 0) Modifier else modifier ?: Modifier
            val buttonContent: @Composable RowScope.() -> Unit = { rowContent(content, this, currentComposer) }
            val buttonEnabled = if (mask and 8 != 0) true else enabled
            if (mask and 4 != 0 || colors == null) {
                PrimaryButton(onClick, buttonModifier, enabled = buttonEnabled, content = buttonContent)
            } else {
                PrimaryButton(onClick, buttonModifier, colors, buttonEnabled, content = buttonContent)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** SecondaryButton; bit 1 of [mask] leaves the colours out, bit 2 enabled (true). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SecondaryButton(
        onClick: () -> Unit, colors: ButtonColors?, enabled: Boolean, modifier: Modifier?, shape: Any?,
        border: Any?, contentPadding: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable () -> Unit = {
            val buttonContent: @Composable RowScope.() -> Unit = { rowContent(content, this, currentComposer) }
            val buttonEnabled = if (mask and 4 != 0) true else enabled
            if (mask and 2 != 0 || colors == null) {
                SecondaryButton(onClick, enabled = buttonEnabled, content = buttonContent)
            } else {
                SecondaryButton(onClick, colors = colors, enabled = buttonEnabled, content = buttonContent)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Runs a button's row content, given as a composable lambda (ComposableLambda) or a three-argument function. */
    @Suppress("UNCHECKED_CAST")
    private fun rowContent(content: Any, scope: RowScope, composer: Composer) {
        if (content is ComposableLambda) content.invoke(scope, composer, 0)
        else (content as Function3<RowScope, Composer, Int, Unit>).invoke(scope, composer, 0)
    }
}
