package v1

import androidx.compose.ui.Alignment

/** Alignment.Horizontal under the short name that the tree's hand-written bodies use. */
typealias h_2 = Alignment.Horizontal
