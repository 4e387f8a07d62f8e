package resources

import androidx.compose.ui.text.font.Font
import fonts.FontStyleSpec

/** Font resources as Compose fonts. */
object MapExtensions {
    /** The font resource [resId] as the face [style] of its family. */
    @JvmStatic
    fun font(resId: Int, style: FontStyleSpec): Font = Font(resId, style.weight)
}
