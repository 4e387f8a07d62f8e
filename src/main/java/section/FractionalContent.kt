package section

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space taking [fraction] of the column's weighted height. */
@Composable
fun ColumnScope.FractionalContent(fraction: Float) = Spacer(Modifier.weight(fraction))
