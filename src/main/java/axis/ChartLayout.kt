package axis

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The frame of a chart: its content inside the given padding. */
@Composable
fun ChartLayout(modifier: Modifier, contentPadding: PaddingValues, content: @Composable () -> Unit) {
    Box(modifier.padding(contentPadding)) {
        content()
    }
}
