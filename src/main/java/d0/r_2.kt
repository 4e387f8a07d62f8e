package d0

import androidx.compose.foundation.BorderStroke

/** Foundation's BorderStroke (width and brush) under the short name that the compiled bodies use. */
typealias r_2 = BorderStroke
