package t1

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Compose's SnapshotStateList under the short name that the tree's hand-written bodies use. */
typealias r_2 = SnapshotStateList<Any?>
