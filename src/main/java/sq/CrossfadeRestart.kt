/*
 * Holds every argument of one Crossfade call so that the call can be repeated unchanged when its
 * composition is redone.
 */
package sq

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import app.ui.compose.Crossfade
import androidx.compose.ui.Modifier

/** Crossfade's restart block: composes it again with the same arguments. */
class CrossfadeRestart(
    private val targetState: Any?,
    private val modifier: Modifier?,
    private val animationSpec: FiniteAnimationSpec<Float>?,
    private val label: String?,
    private val content: q1.b_2?,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The stored changed value gets bit 0 set and then passes through i1.b_2.D; changedArg is
        // not used.
        Crossfade(targetState, modifier, animationSpec, label, content, composer as Composer, i1.b_2.D(changed or 1), defaults)
        return Unit
    }
}
