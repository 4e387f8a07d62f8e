package app.subscription

/** Closes the subscription-expired screen. */
object SubscriptionClose
