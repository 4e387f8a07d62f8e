package v1

import androidx.compose.ui.Alignment

/** Alignment.Vertical under the short name that the tree's hand-written bodies use. */
typealias i_2 = Alignment.Vertical
