package app.billing4

/**
 * productDetailsList is null when the callback gave no list.
 */
data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: ArrayList<ProductDetails>?
)
