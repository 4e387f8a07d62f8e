package rn

import app.subscription.upgrade.TokenSource
import app.subscription.upgrade.UpgradeViewModel

/**
 * Function references by kind, as the compiled bodies make them (arity, receiver, owner class, name and
 * signature, flags); kind 18 is UpgradeViewModel::onPlanSelected.
 */
class ViewModelMethodReference(
    private val arity: Int,
    private val receiver: Any?,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) = when (kind) {
        18 -> (receiver as UpgradeViewModel).onPlanSelected(value as TokenSource)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
