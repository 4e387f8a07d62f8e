package vj

import androidx.compose.runtime.Composer
import app.subscription.upgrade.UpgradeViewModel
import app.subscription.upgrade.upgradeScreen
import paywall.UpgradeEventHandler

/** Restart blocks by kind; kind 15 reruns the new upgrade screen with the view model already in use. */
class UpgradeScreenRestart(
    private val eventHandler: UpgradeEventHandler,
    private val changed: Int,
    private val kind: Int,
    private val viewModel: UpgradeViewModel?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        15 -> upgradeScreen(eventHandler, viewModel, composer, i1.b_2.D(changed or 1))
        else -> throw IllegalArgumentException("kind $kind")
    }
}
