package app.compose.foundation

import androidx.compose.ui.unit.dp

/**
 * Compose padding for Java code, which can't call Compose's dp-taking PaddingValues factory: the
 * four sides in dp.
 */
class PaddingValues(start: Float, top: Float, end: Float, bottom: Float) :
    androidx.compose.foundation.layout.PaddingValues by androidx.compose.foundation.layout.PaddingValues(
        start.dp, top.dp, end.dp, bottom.dp,
    )
