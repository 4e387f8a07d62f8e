package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.util2.composeAt
import kotlinx.collections.immutable.ImmutableList

/** A segmented picker: one segment per option, the selected one filled, a tap selects. */
object d0_2 {

    /** How the picker's segments are drawn: their shape. */
    class PickerStyle(val shape: Shape)

    @JvmStatic
    fun e(shape: Shape, borderWidth: Float, composer: Composer, changed: Int, defaults: Int): PickerStyle = PickerStyle(shape)

    /** [content] draws each option's label: it is called with the label, the composer and 0. */
    @JvmStatic
    fun b(
        onSelect: (Int) -> Unit,
        selected: Int,
        options: ImmutableList<String>,
        modifier: Modifier,
        enabled: Boolean,
        label: Any?,
        style: PickerStyle,
        content: Any,
        composer: Composer,
        changed: Int,
    ) = composeAt(composer) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            options.forEachIndexed { index, option ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(style.shape)
                        .background(if (index == selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                        .clickable { onSelect(index) }
                        .padding(12.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    app.util2.invokeContent(content, option, currentComposer)
                }
            }
        }
    }
}
