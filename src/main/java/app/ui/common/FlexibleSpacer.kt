package app.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A gap that takes the column's free height, pushing what follows to the bottom. */
@Composable
fun ColumnScope.FlexibleSpacer() = Spacer(Modifier.weight(1f))
