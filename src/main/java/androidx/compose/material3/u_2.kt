package androidx.compose.material3

/** Material 3's ButtonColors under the short name that the tree's hand-written bodies use. */
typealias u_2 = ButtonColors
