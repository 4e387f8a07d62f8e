package r2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** Compose UI's composition locals under the short names that the tree's bodies use: `h` is LocalDensity. */
object u1_2 {
    @JvmField
    val h: ProvidableCompositionLocal<Density> = LocalDensity
}
