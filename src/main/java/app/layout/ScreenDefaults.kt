package app.layout

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

    // Allowed share of the available height for the header panel.
    val offsetFraction: ClosedFloatingPointRange<Float> = 0.25f..0.45f

    /** The gap between a layout's pieces, and the padding around its content, as the screens read them. */
    val contentSpacing: Dp get() = gap
    val contentPadding: Dp get() = endPadding

    /** A button's label: Text with the given alignment, line limit and style. */
    @Composable
    fun ButtonText(
        text: String,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = LocalTextStyle.current,
    ) = Text(text = text, textAlign = textAlign, maxLines = maxLines, style = style)
}
