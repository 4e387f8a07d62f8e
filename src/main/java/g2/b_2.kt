package g2

/** Compose's Painter under the short name that the tree's hand-written bodies use. */
typealias b_2 = androidx.compose.ui.graphics.painter.Painter
