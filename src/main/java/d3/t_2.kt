package d3

import androidx.compose.ui.text.font.FontWeight

/** ui-text's FontWeight under the short name that the tree's hand-written bodies use, with the weights they read. */
class t_2(@JvmField val weight: FontWeight) {
    companion object {
        /** FontWeight.Normal (400) */
        @JvmField
        val t = t_2(FontWeight.Normal)

        /** FontWeight.Medium (500) */
        @JvmField
        val i = t_2(FontWeight.Medium)

        /** FontWeight.SemiBold (600) */
        @JvmField
        val s = t_2(FontWeight.SemiBold)
    }
}
