/*
 * Holds one monthly plan offer: its subscription details and the price per month.
 */
package app.subscription.upgrade

import app.billing2.SubscriptionDetails

data class MonthlyPlan(
    override val subscriptionDetails: SubscriptionDetails,
    val pricePerMonth: String,
): TokenSource {
    /**
     * Prints the label Monthly, not the class name.
     */
    override fun toString(): String =
        "Monthly(subscriptionDetails=$subscriptionDetails, pricePerMonth=$pricePerMonth)"

    companion object {
        init {
            SubscriptionDetails.Companion
        }
    }
}
