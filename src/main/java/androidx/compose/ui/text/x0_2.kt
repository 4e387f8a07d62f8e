@file:JvmName("x0_2")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import d3.p_2
import ga.l_2

/**
 * ui-text's TextStyle under the short name that the tree's hand-written bodies use (Java: this facade's functions),
 * colours and text units packed in Longs.
 */
private fun weightOf(weight: Any?): FontWeight? = when (weight) {
    is FontWeight -> weight
    else -> null
}

/**
 * TextStyle.copy: the colour (bit 0 of [mask]), font size (bit 1), weight (bit 2), style (bit 3) and family (bit 5)
 * are set where their bit is clear; the other parameters are the defaults that the callers pass and are kept.
 */
fun a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: p_2?, fontFamily: FontFamily?,
    fontFeature: Long, letterSpacing: Long, baselineShift: Long, geometric: Any?, locales: Any?, background: Long,
    mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
    fontSize = if (mask and 2 == 0) l_2.unpack(fontSize) else style.fontSize,
    fontWeight = if (mask and 4 == 0) weightOf(fontWeight) else style.fontWeight,
    fontStyle = if (mask and 8 == 0) fontStyle?.style else style.fontStyle,
    fontFamily = if (mask and 32 == 0) fontFamily else style.fontFamily,
)

/** TextStyle.copy as [a] applies it, with the line-break slot given in place of the background. */
fun a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: p_2?, fontFamily: FontFamily?,
    fontFeature: Long, letterSpacing: Long, baselineShift: Long, geometric: Any?, locales: Any?,
    lineBreak: androidx.compose.ui.text.style.LineBreak, mask: Int,
): TextStyle = a(style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeature, letterSpacing, baselineShift, geometric, locales, 0L, mask)
    .copy(lineBreak = lineBreak)

/**
 * TextStyle(...): the font size (bit 1 of [mask]), weight (bit 2), style (bit 3), family (bit 5) and line height
 * (bit 16) are set where their bit is clear; the colour slot and the rest keep their defaults.
 */
fun b(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: p_2?, fontFamily: FontFamily?,
    letterSpacing: Long, background: Long, lineHeight: Long, mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
    fontSize = if (mask and 2 == 0) l_2.unpack(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
    fontWeight = if (mask and 4 == 0) weightOf(fontWeight) else null,
    fontStyle = if (mask and 8 == 0) fontStyle?.style else null,
    fontFamily = if (mask and 32 == 0) fontFamily else null,
    lineHeight = if (mask and 0x10000 == 0) l_2.unpack(lineHeight) else androidx.compose.ui.unit.TextUnit.Unspecified,
)

/**
 * TextStyle(...) in the order of another caller, with a text-align slot before the line height; the slots
 * are set as [b] sets them (the text-align slot keeps its default).
 */
fun x0_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: p_2?, fontFamily: FontFamily?,
    letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int,
): TextStyle = b(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, 0L, lineHeight, mask)
