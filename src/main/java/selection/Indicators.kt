package selection

import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The look of a choice indicator: a radio button, or a check box for a choice that toggles. */
enum class IndicatorStyle { radio, checkbox }

/** The choice indicators beside a card's text, in the compiled form that the composable bodies call. */
object Indicators {
    /**
     * A radio button (or, with [IndicatorStyle.checkbox], a check box) showing [selected]; it takes no
     * clicks, the card around it does. Bit 1 of [mask] leaves the modifier out, bit 2 the style (radio).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun RadioIndicator(
        selected: Boolean, modifier: Modifier?, style: IndicatorStyle?, size: Float, colors: Any?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val indicatorModifier = if (mask and 2 != 0) Modifier else modifier ?: Modifier
        val indicatorStyle = if (mask and 4 != 0) IndicatorStyle.radio else style ?: IndicatorStyle.radio
        val body: @Composable () -> Unit = {
            if (indicatorStyle == IndicatorStyle.checkbox) {
                Checkbox(checked = selected, onCheckedChange = null, modifier = indicatorModifier)
            } else {
                RadioButton(selected = selected, onClick = null, modifier = indicatorModifier)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
