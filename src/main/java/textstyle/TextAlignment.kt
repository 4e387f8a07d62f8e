package textstyle

import androidx.compose.ui.text.style.TextAlign

/**
 * The TextAlign of the given value, as compiled code holds it: 1 Left, 2 Right, 3 Center, 4 Justify,
 * 5 Start, 6 End (any other value Unspecified).
 */
fun TextAlignment(value: Int): TextAlign = TextAlign.values().getOrNull(value - 1) ?: TextAlign.Unspecified
