package j0

import androidx.compose.foundation.layout.Arrangement

/** Arrangement.Vertical under the short name that the tree's hand-written layout bodies use. */
typealias f_2 = Arrangement.Vertical
