package spacers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty gap that takes the row's remaining width (weight 1). */
@Composable
fun RowScope.weightSpacer() = Spacer(Modifier.weight(1f))
