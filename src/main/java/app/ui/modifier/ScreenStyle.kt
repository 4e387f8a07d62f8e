package app.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.theme3.AppDimens

/** The screens' side margins. */
fun Modifier.screenStyle(): Modifier = padding(horizontal = AppDimens.screenPadding)
