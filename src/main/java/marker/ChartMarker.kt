package marker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** Content drawn over a chart, such as a marker at the current time. */
typealias ChartMarker = @Composable BoxScope.() -> Unit
