package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose.SliderHelpers
import app.ui.compose.TimePickerContentConfig

/**
 * Restart of SliderHelpers.ItemPicker under the name that its body calls.
 */
fun m0_2(
    items: Function1<*, *>,
    label: Function1<*, *>,
    state: LazyListState,
    contentPadding: PaddingValues,
    config: TimePickerContentConfig,
    modifier: Modifier,
    enabled: Boolean,
    changed: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    SliderHelpers.ItemPicker(items, label, state, contentPadding, config, modifier, enabled, composer, i1.b_2.D(changed or 1))
}
