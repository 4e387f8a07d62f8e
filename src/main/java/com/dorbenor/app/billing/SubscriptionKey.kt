package com.dorbenor.app.billing

/**
 * The subscriptions the app offers, as keys of the product details that billing reports.
 * None of them is a personal-goal subscription.
 */
enum class SubscriptionKey {
    ANNUAL,
    MONTHLY,
    YearlyWithDiscount,
    PremiumYearlyWith14DayTrial;

    fun isPersonalGoal(): Boolean = false
}
