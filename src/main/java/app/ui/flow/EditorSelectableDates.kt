package app.ui.flow

import androidx.compose.ui.unit.dp

/** The side padding of the journal text field. */
internal val EditorHorizontalPadding = 16.dp
