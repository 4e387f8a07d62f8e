package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * One cell of SliderHelpers.ItemPicker's wheel: the label of its value, in full at the selected
 * cell (the first visible one past the wheel's padding) and faded elsewhere.
 */
@Suppress("UNCHECKED_CAST")
class PickerItemLambda(
    private val state: LazyListState,
    private val config: TimePickerContentConfig,
    private val label: Function1<*, *>,
) : Function4<Int, Any?, Composer, Int, Unit> {
    override fun invoke(index: Int, value: Any?, composer: Composer, changed: Int) {
        val text = AnnotatedString((label as (Any?) -> Any?)(value).toString())
        val cell: @Composable () -> Unit = {
            val alpha = if (index == state.firstVisibleItemIndex) 1f else 0.5f
            Box(SliderHelpers.applyAlpha(Modifier, alpha)) {
                SliderHelpers.LabelText(text, config, Modifier, currentComposer, 0)
            }
        }
        (cell as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
