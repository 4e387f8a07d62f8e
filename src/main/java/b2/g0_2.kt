package b2

import androidx.compose.ui.graphics.Brush

/** ui-graphics' Brush under the short name that the tree's hand-written bodies use. */
typealias g0_2 = Brush
