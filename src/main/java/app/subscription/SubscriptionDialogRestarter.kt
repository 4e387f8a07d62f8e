/*
 * Stores a dialog handler with its changed flags so that a later recomposition can call
 * SubscriptionScreens.SubscriptionDialog again with the same arguments.
 */
package app.subscription

import androidx.compose.runtime.Composer

/** Reruns SubscriptionScreens.SubscriptionDialog's restart scope with the handler it ran with (kind 0). */
class SubscriptionDialogRestarter(
    private val eventHandler: SubscriptionDialogEventHandler,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // The saved flags with their lowest bit set are passed on, and the Int argument is
            // ignored; any kind other than 0 throws.
            0 -> SubscriptionScreens.SubscriptionDialog(eventHandler, composer, i1.b_2.D(changed or 1))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
