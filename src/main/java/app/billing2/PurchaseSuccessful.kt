/*
 * Success result that wraps a single NewPurchase.
 */
package app.billing2

data class PurchaseSuccessful(
    val newPurchase: NewPurchase
    ) : PurchaseResult()
