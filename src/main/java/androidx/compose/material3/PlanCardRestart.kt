package androidx.compose.material3

import androidx.compose.runtime.Composer
import app.subscription.upgrade.planCard
import uitext.UiText

/** The restart block of the upgrade screen's plan card: reruns planCard with the same arguments. */
class PlanCardRestart(
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val badge: UiText?,
    private val onClick: Function0<Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        planCard(title, subtitle, enabled, badge, onClick, composer, i1.b_2.D(changed or 1))
}
