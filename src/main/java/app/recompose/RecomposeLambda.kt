package app.recompose

import androidx.compose.runtime.Composer
import app.logview.BelmeniaConfig

/** Reruns a restart scope with the arguments it ran with. Kind 2: UiScreens.ActionButton. */
class RecomposeLambda(
    private val onClick: () -> Unit,
    private val config: BelmeniaConfig,
    private val enabled: Boolean,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            else -> app.ui2.UiScreens.ActionButton(onClick, config, enabled, composer, i1.b_2.D(changed or 1))
        }
    }
}
