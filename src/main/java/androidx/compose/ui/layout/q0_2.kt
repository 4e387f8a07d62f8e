package androidx.compose.ui.layout

/** A layout's MeasurePolicy under the short name that the tree's hand-written bodies use. */
typealias q0_2 = MeasurePolicy
