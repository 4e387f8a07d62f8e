package h2

/** Compose's ImageVector under the short name that the tree's hand-written bodies use. */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
