package app.layout

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Pads by the navigation bar, so a bottom button stays above it. */
fun Modifier.bottomSafePadding(): Modifier = navigationBarsPadding()
