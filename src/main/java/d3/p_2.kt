package d3

import androidx.compose.ui.text.font.FontStyle

/** ui-text's FontStyle under the short name that the tree's hand-written bodies use: 0 normal, 1 italic. */
class p_2(@JvmField val value: Int) {
    val style: FontStyle
        get() = FontStyle(value)
}
