package r2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalInspectionMode

/** Compose UI's LocalInspectionMode (true in a preview) under the short name that the tree's bodies use (`a`). */
object i2_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
