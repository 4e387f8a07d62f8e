package v1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.materialize

/** Composer.materialize: the modifier with its composed parts made, at the composer's place. */
object a_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: Modifier)

    /** The same under its readable name (callers: `import v1.a_2 as ModifierMaterializer`). */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Modifier.composed: [factory] (receiver, Composer, changed flags) makes the modifier at each place. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Function3<*, *, *, *>): Modifier {
        val body = factory as Function3<Modifier, Composer, Int, Modifier>
        return modifier.composed(inspectorInfo) { body(this, currentComposer, 0) }
    }
}
