package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Material's Slider under the short name that the compiled bodies call. */
object x8_2 {
    /**
     * Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors,
     * interactionSource); a null range, colours or interaction source take Slider's defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        value: Float, onValueChange: Function1<Float, Unit>, modifier: Modifier, enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>?, steps: Int, onValueChangeFinished: Function0<Unit>?,
        colors: SliderColors?, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable () -> Unit = {
            Slider(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier,
                enabled = enabled,
                valueRange = valueRange ?: 0f..1f,
                steps = steps,
                onValueChangeFinished = onValueChangeFinished,
                colors = colors ?: SliderDefaults.colors(),
                interactionSource = interactionSource ?: remember { MutableInteractionSource() },
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
