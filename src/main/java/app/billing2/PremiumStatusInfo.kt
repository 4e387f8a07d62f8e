/*
 * Pairs a premium status with its subscription details. It splits those details once, at
 * construction, into two maps by whether key.isPersonalGoal() is true.
 */
package app.billing2

class PremiumStatusInfo(
    val status: PremiumStatus,
    val subscriptions: SubscriptionDetailsMap
) {
    val valid: Boolean = true
    val verified: Boolean = false
    init {
        requireNotNull(status)
    }



    val filteredSubscriptions = subscriptions.entries.filter { !it.key.isPersonalGoal() }.associate {
        it.key to it.value
    }

    val personalGoalSubscriptions = subscriptions.entries.filter { it.key.isPersonalGoal() }.associate {
        it.key to it.value
    }
}
