package app.ui.compose

import androidx.compose.ui.graphics.Shape

internal class ThumbConfig(val thumbShape: Shape, val thumbSize: Long, val thumbPadding: Float)
