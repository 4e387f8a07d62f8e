package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import app.theme3.AppDimens

/** The sheets' background. */
fun Modifier.sheetContainer(): Modifier = background(AppDimens.sheetContainerColor)
