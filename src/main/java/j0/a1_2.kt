package j0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/** foundation-layout's PaddingValues under the short name that the tree's hand-written bodies use. */
typealias a1_2 = PaddingValues

/** PaddingValues(start, top, end, bottom), each dp given by its value. */
fun a1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** PaddingValues(start, top, end, bottom) */
fun a1_2(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)
