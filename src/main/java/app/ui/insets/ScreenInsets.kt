package app.ui.insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a screen's content clear of the navigation bar; the status bar inset is left to the content. */
fun Modifier.screenInsetsPadding(): Modifier = navigationBarsPadding()
