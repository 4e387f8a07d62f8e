package app.styles

import androidx.compose.ui.text.TextStyle

/**
 * Three related text styles kept together (TextStyles.textStyleSet); a style whose bit is set in [defaults]
 * (bit 1 the second) falls back to the first.
 */
class TextStyleSet(first: TextStyle, second: TextStyle?, third: TextStyle, defaults: Int) {
    val first: TextStyle = first
    val second: TextStyle = if (defaults and 2 != 0 || second == null) first else second
    val third: TextStyle = third
}
