/*
 * Keeps the arguments of one AnimatedTabContent call so the composer can rerun it with the same
 * values on restart.
 */
package y

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import app.ui.compose.AnimatedTabContent
import androidx.compose.ui.Modifier

/** AnimatedTabContent's restart block: composes it again with the same arguments. */
class AnimatedTabContentRestart(
    private val transition: androidx.compose.animation.core.Transition<Any?>,
    private val modifier: Modifier?,
    private val animationSpec: FiniteAnimationSpec<Float>?,
    private val contentKey: Function1<Any?, Any?>?,
    private val content: q1.b_2?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The stored flags get bit 0 set before going through i1.b_2.D. The composer argument must
        // be a Composer, or the cast throws.
        AnimatedTabContent(transition, modifier, animationSpec, contentKey, content, composer as Composer, i1.b_2.D(changed or 1))
        return Unit
    }
}
