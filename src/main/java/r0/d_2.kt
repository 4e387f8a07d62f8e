package r0

import androidx.compose.foundation.shape.CornerSize

/** CornerSize(percent): a corner rounded by a percent of the shape's shorter side. */
fun d_2(percent: Int): CornerSize = CornerSize(percent)
