package com.dorbenor.app.ui.model

import app.sleep.ui.PersonalGoalTierConfig
import app.billing2.SubscriptionDetails

data class UpgradeSubscriptionUiItem(
    val subscriptionKey: PersonalGoalTierConfig,
    val subscriptionDetails: SubscriptionDetails
) {

    fun getPrice(): String {
        // Converts micros to currency units, e.g. 4_990_000 micros becomes 4.99.
        return subscriptionDetails.getDefaultPlan()
            .let { it.formatCurrency(it.priceMicros.toDouble() / 1_000_000, 1000.0) }
    }

    companion object {

        val DEFAULT = UpgradeSubscriptionUiItem(
            PersonalGoalTierConfig.YearlyWithDiscount,
            SubscriptionDetails.EMPTY
        )
    }
}
