package app.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.util2.composeAt

/**
 * The column that a sheet's content draws in (RoomTransactions.scaffold); `a` writes a text line in
 * it with the given style, the other text arguments left at their defaults.
 */
class h_2(val column: ColumnScope) {
    fun a(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        fontStyle: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = composeAt(composer) {
        Text(text = text, modifier = modifier ?: Modifier, style = style)
    }
}
