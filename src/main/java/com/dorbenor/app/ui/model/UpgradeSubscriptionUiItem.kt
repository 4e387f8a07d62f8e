/*
 * Pairs a subscription key with its billing details for the upgrade screen and formats the default
 * plan's price.
 */
package com.dorbenor.app.ui.model

import com.dorbenor.app.billing.SubscriptionKey
import app.billing2.SubscriptionDetails

data class UpgradeSubscriptionUiItem(
    val subscriptionKey: SubscriptionKey,
    val subscriptionDetails: SubscriptionDetails
) {

    /**
     * The price in micros is divided by one million to get currency units; for example, 4,990,000
     * micros becomes 4.99 before it is formatted.
     */
    fun getPrice(): String {
        return subscriptionDetails.defaultPlan
            .let { it.formatCurrency(it.priceMicros.toDouble() / 1_000_000, 1000.0) }
    }

    companion object {

        /**
         * A fallback value: the yearly discounted key paired with empty details.
         */
        val DEFAULT = UpgradeSubscriptionUiItem(
            SubscriptionKey.YearlyWithDiscount,
            SubscriptionDetails.EMPTY
        )
    }
}
