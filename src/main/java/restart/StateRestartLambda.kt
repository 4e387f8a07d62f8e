package restart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.subscription.SubscriptionContentEventHandler
import app.subscription.SubscriptionScreens

/**
 * Reruns a restart scope that took a state and an event handler, with the arguments it ran with;
 * kind 7 is SubscriptionScreens.SubscriptionContent.
 */
class StateRestartLambda(
    private val state: Any?,
    private val changed: Int,
    private val kind: Int,
    private val eventHandler: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            7 -> SubscriptionScreens.SubscriptionContent(
                state as State<*>, eventHandler as SubscriptionContentEventHandler, composer, i1.b_2.D(changed or 1)
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
