package app.billing2

class PremiumStatusInfo(
    val premiumStatus: PremiumStatus,
    val subscriptionDetails: SubscriptionDetailsMap
) {
    val valid: Boolean = true
    val verified: Boolean = false
    init {
        // Runs during construction, before the maps below are built, because initializers run in
        // declaration order.
        premiumStatus.verify()
    }



    /**
     * isPersonalGoal splits the keys, so each key lands in exactly one of the two maps.
     */
    val filteredSubscriptions = subscriptionDetails.entries.filter { !it.key.isPersonalGoal() }.associate {
        it.key to it.value
    }

    val personalGoalSubscriptions = subscriptionDetails.entries.filter { it.key.isPersonalGoal() }.associate {
        it.key to it.value
    }
}
