package app.subscription.upgrade

import app.billing2.t1_2
import app.res.d_2

data class AnnualPlan(
    override val subscriptionDetails: t1_2,
    val price: String,
    val pricePerMonth: String,
    val highlight: d_2?,
): TokenSource {
    /**
     * Prints Annual( instead of the class name AnnualPlan(.
     */
    override fun toString(): String =
        "Annual(subscriptionDetails=$subscriptionDetails, price=$price, pricePerMonth=$pricePerMonth, highlight=$highlight)"
}
