package r0

import androidx.compose.foundation.shape.RoundedCornerShape

/** foundation's RoundedCornerShape, under the short name that the callers use. */
typealias e_2 = RoundedCornerShape
