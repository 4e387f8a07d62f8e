package com.dorbenor.ui.bar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import graphics.ComposeColor

/** The bottom bar's sizes and colours; the Dp values below are the ones the bar (BottomNavigation.kt) reads. */
object BottomNavigationDefaults {
    @JvmField val HorizontalPadding: Float
    @JvmField val BottomNavigationPadding: Float
    @JvmField val MaxItemHeight: Float
    @JvmField val ActiveColor: Long
    @JvmField val Elevation: Float
    @JvmField val ActiveTextStyle: TextStyle

    init {
        HorizontalPadding = 12f
        BottomNavigationPadding = 16f
        // Dividing 55 by 1.0F just yields 55.0.
        MaxItemHeight = 55 / 1.0F
        ActiveColor = ComposeColor.UNSPECIFIED
        Elevation = 4f
        // This line reads BottomNavigationPadding, so it must stay after that field is assigned.
        // Changing the padding also changes both style arguments.
        ActiveTextStyle = TextStyle(fontSize = BottomNavigationPadding.sp, lineHeight = BottomNavigationPadding.sp)
    }

    /** The shadow above the bar. */
    val ShadowElevation: Dp = Elevation.dp
    val ItemWidth: Dp = MaxItemHeight.dp
    /** The round button: as tall as the tallest item, raised by the bar's padding. */
    val CircleButtonSize: Dp = MaxItemHeight.dp
    val CircleButtonOffset: Dp = -BottomNavigationPadding.dp
    val CircleRippleColor: Color = Color.White
}
