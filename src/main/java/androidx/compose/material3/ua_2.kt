/*
 * Adapts Material 3's Text, LocalTextStyle and ProvideTextStyle for callers that hold colours and
 * text units as packed Longs and mark defaulted arguments with bits in a mask. Each entry point
 * decodes its arguments through given, color and unit, wraps the library call in a parameterless
 * composable lambda, and runs that lambda with the caller's composer. The two
 * Text(AnnotatedString) forms, c and e, differ only in their bit positions and share annotated.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Material 3's Text, LocalTextStyle and ProvideTextStyle under the short name that the tree's hand-written composable
 * bodies call, at the composer's place. Colours and text units come packed in a Long, as compiled code
 * holds them; `mask` names the arguments left at their default, by their place in the published
 * Text (bit 0 the text, 2 the colour, 4 the font size, 10 the alignment, 17 or 18 the style).
 * Each hands on to the library.
 */
@Suppress("UNCHECKED_CAST")
object ua_2 {
    /**
     * True when the argument at position bit was passed, meaning its mask bit is clear; a set bit
     * means "use the default". For example, mask 0b100 makes given(mask, 2) false and given(mask,
     * 3) true. The infix and binds tighter than ==, so the bit test runs first.
     */
    private fun given(mask: Int, bit: Int): Boolean = mask and (1 shl bit) == 0

    /**
     * A passed colour is rebuilt from its raw bits as a ULong. A defaulted one becomes
     * Color.Unspecified, which lets Text take the colour from its style.
     */
    private fun color(packed: Long, mask: Int, bit: Int): Color =
        if (given(mask, bit)) Color(packed.toULong()) else Color.Unspecified

    /** TextOverflow from its Int value: 1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis. */
    private fun overflow(value: Int): TextOverflow = when (value) {
        // Value 1 and any value outside 2 to 5 fall to Clip in the else branch, so d and annotated
        // pass 1 when overflow is defaulted.
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }

    /** A TextUnit from its packed Long: the unit in bits 32-39, the Float value in the low 32 bits. */
    private fun unit(packed: Long, mask: Int, bit: Int): TextUnit {
        // A defaulted unit returns Unspecified before the packed bits are read, so whatever the
        // caller packed is ignored.
        if (!given(mask, bit)) return TextUnit.Unspecified
        val value = Float.fromBits(packed.toInt())
        // The low 32 bits hold the Float's raw bits, and masking with 0xFF00000000 keeps bits 32
        // to 39 as the unit tag.
        return when (packed and 0xFF00000000L) {
            // For example, 0x141800000 has tag 0x100000000 and float bits 0x41800000, which is
            // 16f, so it gives 16.sp. A tag of zero or any other value yields Unspecified.
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** LocalTextStyle */
    @JvmField
    val a: ProvidableCompositionLocal<TextStyle> = LocalTextStyle

    /** ProvideTextStyle(style) { content } */
    @JvmStatic
    fun a(style: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        // content is expected to be a parameterless composable lambda. It becomes the body of
        // ProvideTextStyle, which merges style into the current LocalTextStyle.
        val body = content as @Composable () -> Unit
        // Invoking the lambda with composer runs it at the caller's place in the composition. It
        // is passed 0 as the changed value, not the caller's changed.
        val provider: @Composable () -> Unit = { ProvideTextStyle(style, body) }
        (provider as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Text(AnnotatedString) in the form without auto-size (style is bit 17). */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = annotated(
        text, modifier, color(color, mask, 2), unit(fontSize, mask, 3), unit(letterSpacing, mask, 7),
        textAlign.takeIf { given(mask, 9) }, unit(lineHeight, mask, 10), overflow.takeIf { given(mask, 11) },
        softWrap.takeIf { given(mask, 12) }, maxLines.takeIf { given(mask, 13) }, minLines.takeIf { given(mask, 14) },
        inlineContent.takeIf { given(mask, 15) }, onTextLayout.takeIf { given(mask, 16) }, style.takeIf { given(mask, 17) }, composer
    )

    /** Text(String) */
    @JvmStatic
    @JvmName("d")
    fun d(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        // The packed arguments are decoded once, outside the composable lambda, with this
        // overload's bit layout: colour 2, font size 4, letter spacing 8, line height 11.
        val textColor = color(color, mask, 2)
        val size = unit(fontSize, mask, 4)
        val spacing = unit(letterSpacing, mask, 8)
        val height = unit(lineHeight, mask, 11)
        // Defaulted arguments get Text's own defaults: overflow value 1 (Clip), softWrap true,
        // maxLines Int.MAX_VALUE and minLines 1. The style falls back to LocalTextStyle.current,
        // read inside the lambda because a composition local is read while composing. A null
        // modifier becomes Modifier.
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = textColor,
                fontSize = size,
                fontStyle = fontStyle.takeIf { given(mask, 5) },
                fontWeight = fontWeight.takeIf { given(mask, 6) },
                letterSpacing = spacing,
                textAlign = textAlign.takeIf { given(mask, 10) },
                lineHeight = height,
                overflow = overflow(if (given(mask, 12)) overflow else 1),
                softWrap = if (given(mask, 13)) softWrap else true,
                maxLines = if (given(mask, 14)) maxLines else Int.MAX_VALUE,
                minLines = if (given(mask, 15)) minLines else 1,
                onTextLayout = (onTextLayout as ((TextLayoutResult) -> Unit)?).takeIf { given(mask, 16) },
                style = style.takeIf { given(mask, 17) } ?: LocalTextStyle.current,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Text(AnnotatedString) with auto-size left at its default (style is bit 18). */
    @JvmStatic
    fun e(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = annotated(
        text, modifier, color(color, mask, 2), unit(fontSize, mask, 4), unit(letterSpacing, mask, 8),
        textAlign.takeIf { given(mask, 10) }, unit(lineHeight, mask, 11), overflow.takeIf { given(mask, 12) },
        softWrap.takeIf { given(mask, 13) }, maxLines.takeIf { given(mask, 14) }, minLines.takeIf { given(mask, 15) },
        inlineContent.takeIf { given(mask, 16) }, onTextLayout.takeIf { given(mask, 17) }, style.takeIf { given(mask, 18) }, composer
    )

    /**
     * Shared body of c and e. Each maps its own mask bits to nulls or Unspecified units, and this
     * function fills every null with Text's default. For example, e with bit 14 set passes
     * maxLines null, which becomes Int.MAX_VALUE.
     */
    private fun annotated(
        text: AnnotatedString, modifier: Modifier?, color: Color, fontSize: TextUnit, letterSpacing: TextUnit,
        textAlign: TextAlign?, lineHeight: TextUnit, overflow: Int?, softWrap: Boolean?, maxLines: Int?, minLines: Int?,
        inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer
    ) {
        // A null inlineContent becomes an empty map and a null onTextLayout becomes a no-op,
        // because this Text overload takes non-null values for both.
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = color,
                fontSize = fontSize,
                letterSpacing = letterSpacing,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow(overflow ?: 1),
                softWrap = softWrap ?: true,
                maxLines = maxLines ?: Int.MAX_VALUE,
                minLines = minLines ?: 1,
                inlineContent = (inlineContent ?: emptyMap<String, Any>()) as Map<String, androidx.compose.foundation.text.InlineTextContent>,
                onTextLayout = (onTextLayout ?: { _: TextLayoutResult -> }) as (TextLayoutResult) -> Unit,
                style = style ?: LocalTextStyle.current,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
