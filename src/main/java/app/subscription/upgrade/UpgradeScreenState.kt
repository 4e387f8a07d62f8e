/*
 * Holds what the upgrade screen shows: the plan list, the chosen plan (null for none) and whether
 * redeem-code entry is visible.
 */
package app.subscription.upgrade

data class UpgradeScreenState(
    val plans: List<Any>,
    val selected: TokenSource?,
    val redeemCodeVisible: Boolean
) {
    override fun toString(): String =
        "UpgradeScreenNewState(plans=$plans, selected=$selected, redeemCodeVisible=$redeemCodeVisible)"

    companion object {
        val EMPTY = UpgradeScreenState(emptyList(), null, false)
    }
}
