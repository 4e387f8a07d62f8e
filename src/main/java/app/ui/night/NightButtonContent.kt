/*
 * Renders one of three button contents from a shared NightScreenState, chosen by opcode. Opcode 0
 * shows sleep-bar time text measured in a text layout scope, and the other opcodes show a glyph
 * followed by the name of the random or the current night-screen context. The state's value fields
 * are cast to NightScreenContextUi, so they must hold that type or the cast throws.
 */
package app.ui.night

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import theme.LocalAppTypography
import com.dorbenor.app.ui.model.NightScreenContextUi

internal class NightButtonContent(
    private val opcode: Int,
    private val state: NightScreenState,
) {

    @Composable
    operator fun invoke(scope: Any) {
        when (opcode) {
            0 -> {
                // Opcode 0 needs a TextMeasuringLayoutScope as its scope; any other scope type
                // throws ClassCastException here.
                val layoutScope = scope as TextMeasuringLayoutScope
                val timeFormat = state.timeFormatter.value
                val textStyle = layoutScope.layoutInfo.style
                SleepBarText(
                    timeFormat = timeFormat,
                    maxLines = 1,
                    style = textStyle.copy(fontSize = textStyle.fontSize * 0.95f),
                )
            }
            1 -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "\u2600")
                    val name = (state.randomContext.value as NightScreenContextUi).context.name
                    Text(
                        text = name,
                        style = LocalAppTypography.current.button,
                    )
                }
            }
            else -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "\uD83C\uDF1C")
                    val name = (state.context.value as NightScreenContextUi).context.name
                    Text(
                        text = name,
                        style = LocalAppTypography.current.button,
                    )
                }
            }
        }
    }
}
