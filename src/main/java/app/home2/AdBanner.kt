package app.home2

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * text and button hold string resource ids, not literal text.
 */
data class AdBanner(
    @StringRes
    val text: Int,
    @StringRes
    val button: Int,
    val background: ds.d_2<Color>,
)
