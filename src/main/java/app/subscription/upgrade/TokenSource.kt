package app.subscription.upgrade

import app.billing2.SubscriptionDetails

/**
 * Supplies SubscriptionDetails; implementations decide the source.
 */
interface TokenSource {
    val subscriptionDetails: SubscriptionDetails
}
