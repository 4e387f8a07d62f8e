package app.billing4

/**
 * Unlike ProductDetailsResult, purchasesList is never null.
 */
data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: MutableList<Purchase>
)
