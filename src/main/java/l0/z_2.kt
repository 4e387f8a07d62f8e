package l0

import androidx.compose.foundation.lazy.LazyListState

/** Compose foundation's LazyListState under the short name that the tree's hand-written bodies use. */
typealias z_2 = LazyListState
