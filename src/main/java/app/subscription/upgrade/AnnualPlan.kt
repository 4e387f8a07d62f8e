/*
 * Holds one annual plan offer: its subscription details, total price, price per month and optional
 * highlight text.
 */
package app.subscription.upgrade

import app.billing2.SubscriptionDetails
import app.text.TextRes

data class AnnualPlan(
    override val subscriptionDetails: SubscriptionDetails,
    val price: String,
    val pricePerMonth: String,
    val highlight: TextRes?,
): TokenSource {
    /**
     * Prints the label Annual, not the class name.
     */
    override fun toString(): String =
        "Annual(subscriptionDetails=$subscriptionDetails, price=$price, pricePerMonth=$pricePerMonth, highlight=$highlight)"
}
