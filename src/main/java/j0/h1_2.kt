package j0

import androidx.compose.ui.layout.MeasurePolicy

/** A Row's measure policy, as the tree's hand-written layout bodies hold it. */
typealias h1_2 = MeasurePolicy
