package g2

/** Compose's BitmapPainter under the short name that the tree's hand-written bodies use. */
typealias a_2 = androidx.compose.ui.graphics.painter.BitmapPainter
