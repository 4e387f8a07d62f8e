/*
 * Groups a theme-styled text field that shows a hint while empty, a label wrapper around it, and a
 * few size constants. Text style, text colour and cursor colour are read from ThemeUtils
 * composition locals during composition, so they follow whatever theme is in scope.
 */
package app.sleep.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.theme3.ThemeUtils

object TextFieldWidget {

    @Composable
    fun TextFieldWidget(
        value: String,
        onValueChange: (String) -> Unit,
        hint: String,
        modifier: Modifier,
        enabled: Boolean = true
    ) {
        // Only the typed text gets the theme's text colour; the hint keeps the plain textStyleS
        // colour.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = ThemeUtils.textStyles.current.textStyleS.copy(
                color = ThemeUtils.colorTheme.current.textColor
            ),
            cursorBrush = SolidColor(ThemeUtils.colorTheme.current.cursor.color),
            decorationBox = { innerTextField ->
                Box(
                    content = {
                        // The hint stays visible until something is typed
                        if (value.isEmpty()) {
                            // Drawn before innerTextField in the same Box, so the editable text
                            // sits on top of the hint.
                            Text(
                                text = hint,
                                style = ThemeUtils.textStyles.current.textStyleS
                            )
                        }
                        innerTextField()
                    }
                )
            }
        )
    }

    /** A recording's label: [label] to edit, [hint] (its default label) while it is empty. */
    @Composable
    fun LabelTextField(label: String, hint: String, onLabelChange: (String) -> Unit, modifier: Modifier) =
        TextFieldWidget(label, onLabelChange, hint, modifier)

    val baseSize = 96.dp
    /**
     * Derived from baseSize, giving 192 dp.
     */
    val doubleSize = baseSize * 2
    val smallSize = 72.dp
}
