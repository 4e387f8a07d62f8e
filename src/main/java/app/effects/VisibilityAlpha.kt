package app.effects

import androidx.compose.runtime.Composable

/** Full alpha while [visible], none otherwise; the view keeps its place in the layout. */
@Composable
fun visibilityAlpha(visible: Boolean): Float = if (visible) 1f else 0f
