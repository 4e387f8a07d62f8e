package androidx.compose.ui.text

import androidx.compose.ui.unit.IntSize

/** TextLayoutResult(layoutInput, multiParagraph, size), the size packed (width in the high 32 bits). */
fun t0_2(layoutInput: TextLayoutInput, multiParagraph: MultiParagraph, size: Long): TextLayoutResult =
    TextLayoutResult(layoutInput, multiParagraph, IntSize((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt()))
