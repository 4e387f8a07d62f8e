package com.dorbenor.ui.bar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The home screen's support bar: the padding above and below its row, and its shape (rounded top). */
object BarDefaults {
    val verticalPadding: Dp = 12.dp

    @JvmField
    val shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
}
