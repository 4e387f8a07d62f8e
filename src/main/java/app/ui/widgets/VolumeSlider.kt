package app.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * A volume slider (0..1) after its [icon]; [showValue] adds the volume in percent, [valueText] in its place
 * when given, [onValueChangeFinished] runs when a drag ends.
 */
@Composable
fun VolumeSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    showValue: Boolean,
    valueText: String?,
    contentDescription: String?,
    onValueChangeFinished: (() -> Unit)?,
    icon: @Composable () -> Unit,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        icon()
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f).semantics { if (contentDescription != null) this.contentDescription = contentDescription },
            onValueChangeFinished = onValueChangeFinished,
        )
        if (showValue) Text(valueText ?: "${(value * 100).toInt()}%")
    }
}
