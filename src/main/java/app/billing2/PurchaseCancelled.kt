/*
 * Cancellation result with the billing config and subscription details, either of which may be
 * null.
 */
package app.billing2

data class PurchaseCancelled(
    val billingConfig: BillingConfig?,
    val subscriptionDetails: SubscriptionDetails?) : PurchaseResult()
