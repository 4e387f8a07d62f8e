package s0

import androidx.compose.runtime.Composer
import app.subscription.upgrade.sadStateContent

/** Restart blocks by kind; kind 8 reruns the upgrade screen's store-error content (sadStateContent). */
class SadStateContentRestart(
    private val onProceedClick: Function0<Unit>,
    private val changed: Int,
    private val kind: Int,
    private val onCloseClick: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        8 -> sadStateContent(onProceedClick, onCloseClick, composer, i1.b_2.D(changed or 1))
        else -> throw IllegalArgumentException("kind $kind")
    }
}
