package app.discover

/**
 * The result of a tap on the subscription card of Discover (DiscoverActions.handleItemTap): the
 * screen opens the store's subscription management.
 */
object CancelSubscription : ReferAction() {
    override fun toString() = "CancelSubscription"
}
