/*
 * Failed purchase result: an integer code plus optional billing config and subscription details.
 */
package app.billing2

data class PurchaseError(
    val code: Int,
    val billingConfig: BillingConfig?,
    val subscriptionDetails: SubscriptionDetails?) : PurchaseResult()
