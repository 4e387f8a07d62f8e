package i1

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy

/** The runtime's mutation policies: `c` counts every write as a change (neverEqualPolicy). */
object t0_2 {
    @JvmField
    val c: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}
