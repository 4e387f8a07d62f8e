package app.subscription.upgrade

import app.billing2.t1_2

data class MonthlyPlan(
    override val subscriptionDetails: t1_2,
    val pricePerMonth: String,
): TokenSource {
    /**
     * Prints Monthly( instead of the class name MonthlyPlan(.
     */
    override fun toString(): String =
        "Monthly(subscriptionDetails=$subscriptionDetails, pricePerMonth=$pricePerMonth)"

    companion object {
        init {
            t1_2.f
        }
    }
}
