package fo

import androidx.compose.runtime.Composer
import app.subscription.upgrade.ctaCard

/** The restart block of the upgrade screen's trial card: reruns ctaCard with the same arguments. */
class CtaCardRestart(
    private val title: String,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = ctaCard(title, enabled, onClick, composer, i1.b_2.D(changed or 1))
}
