package androidx.compose.foundation.lazy

/** The scope of a lazy list's item, as the tree's hand-written item bodies name it. */
typealias a_2 = LazyItemScope
