package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** Material 3's LocalContentColor under the short name that the tree's hand-written bodies use (`a`). */
object w0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Color> = LocalContentColor
}
