package j0

import androidx.compose.foundation.layout.Arrangement

/** Arrangement.Horizontal under the short name that the tree's hand-written layout bodies use. */
typealias i_2 = Arrangement.Horizontal
