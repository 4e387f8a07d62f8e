package com.dorbenor.ui.bar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The support bar's drawing sizes: the corner radius of its highlight band, and [barHeight], the
 * shape that the bar's drawn area is clipped to (its corners rounded by that radius).
 */
object DataManagementEventHandler {
    val cornerRadius: Dp = 16.dp

    @JvmField
    val barHeight: Shape = RoundedCornerShape(cornerRadius)
}
