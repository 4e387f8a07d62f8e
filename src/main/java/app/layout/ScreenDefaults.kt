package app.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Spacing and sizing values shared by the screen layout pieces. offsetFraction must keep start no
 * greater than end, or coerceIn in PanelSizeFunction throws. With a 1000px height the range is
 * 250..450px.
 */
class ScreenDefaults(val startPadding: Dp, val gap: Dp, val endPadding: Dp) {
    companion object {
        val Default = ScreenDefaults(0.dp, 8.dp, 16.dp)

        /** The plain modifier that a screen's buttons start from. */
        fun defaultModifier(): Modifier = Modifier
    }

    /**
     * composed defers the LocalContext read to composition. The minimum width is half the screen
     * width.
     */
    fun sectionModifier(): Modifier = Modifier.composed { ScreenSectionContent(0, 0.5f)(this) as Modifier }

    @Composable
    fun CenteredText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = TextAlign.Center,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        style: TextStyle = LocalTextStyle.current,
    ) {
        // Passes every argument through unchanged. Only the textAlign default differs from Text,
        // being Center.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            style = style,
        )
    }

    /**
     * CenteredText in the compiled form that the code calls: [mask] names the arguments left at their
     * default by their place in Material's Text (9 the alignment, 16 the style); the others keep
     * CenteredText's defaults.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        val content: @Composable () -> Unit = {
            CenteredText(
                text = text,
                modifier = modifier ?: Modifier,
                textAlign = if (mask and (1 shl 9) == 0) textAlign else TextAlign.Center,
                style = style?.takeIf { mask and (1 shl 16) == 0 } ?: LocalTextStyle.current,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    // Allowed share of the available height for the header panel.
    val offsetFraction: ClosedFloatingPointRange<Float> = 0.25f..0.45f

    /** The gap between a layout's pieces, and the padding around its content, as the screens read them. */
    val contentSpacing: Dp get() = gap
    val contentPadding: Dp get() = endPadding

    /** A sheet's buttons: the main button spans the width, and [spacing] parts it from the second. */
    fun buttonModifier(): Modifier = Modifier.fillMaxWidth()
    val spacing: Dp get() = gap

    /** A button's label: Text with the given alignment, line limit and style. */
    @Composable
    fun ButtonText(
        text: String,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = LocalTextStyle.current,
    ) = Text(text = text, textAlign = textAlign, maxLines = maxLines, style = style)
}
