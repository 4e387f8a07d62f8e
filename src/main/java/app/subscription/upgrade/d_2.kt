package app.subscription.upgrade

import androidx.compose.runtime.Composer

/** The restart block of the upgrade screen's toggle: reruns toggleSwitch with the same state. */
class d_2(private val enabled: Boolean, private val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = toggleSwitch(i1.b_2.D(flags or 1), composer, enabled)
}
