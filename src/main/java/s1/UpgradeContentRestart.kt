/*
 * Keeps the arguments of one upgradeContent call so that the Compose runtime can rerun it on
 * recomposition. Only kind 5 is handled.
 */
package s1

import androidx.compose.runtime.Composer
import app.subscription.upgrade.UpgradeScreenState
import app.subscription.upgrade.upgradeContent
import paywall.UpgradeEventHandler

/** Restart blocks by kind; kind 5 reruns the new upgrade screen's content (upgradeContent). */
class UpgradeContentRestart(
    private val changed: Int,
    private val kind: Int,
    private val state: UpgradeScreenState,
    private val eventHandler: UpgradeEventHandler,
    private val onPlanSelect: Function1<*, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        // The second argument is ignored. Bit 0 is set on the saved changed flags before they are
        // passed on, and any other kind throws IllegalArgumentException.
        5 -> upgradeContent(state, eventHandler, onPlanSelect, composer, i1.b_2.D(changed or 1))
        else -> throw IllegalArgumentException("kind $kind")
    }
}
