package app.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Top padding of the system bar's [inset] plus [spacing], so content starts below the bar. */
fun Modifier.insetTopPadding(inset: Dp, spacing: Dp): Modifier = padding(top = inset + spacing)
