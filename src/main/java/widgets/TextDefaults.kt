package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.ua_2

/**
 * How the centred texts of a column are drawn (SubscriptionScreens.ColumnOfTexts): centred lines
 * in the given style. Default is the one shared instance.
 */
class TextDefaults private constructor(private val textAlign: TextAlign) {

    /**
     * Material's Text of [text] in [style], centred; the other arguments of the compiled call are
     * left at Text's defaults.
     */
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        // Only the alignment and the style are handed on (the callers pass the role's style with its
        // default bit set); the rest stays at Text's defaults.
        val textMask = 0x3fffe and (1 shl 10).inv() and (if (style != null) (1 shl 17).inv() else -1)
        ua_2.d(text, null, 0L, 0L, null, null, 0L, textAlign, 0L, 0, false, 0, 0, null, style, composer, 0, 0, textMask)
    }

    companion object {
        @JvmField
        val Default = TextDefaults(TextAlign.Center)
    }
}
