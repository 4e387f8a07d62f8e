package app.compose.layout

import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.ui.Modifier

/** Material's minimum touch-target modifier, under the name that the compiled bodies read (MinimumInteractiveModifier.a). */
object MinimumInteractiveModifier {
    @JvmField
    val a: Modifier = Modifier.minimumInteractiveComponentSize()
}
