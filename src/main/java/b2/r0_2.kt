package b2

import androidx.compose.ui.graphics.Shape

/** Compose UI's Shape under the short name that the tree's hand-written bodies use. */
typealias r0_2 = Shape
