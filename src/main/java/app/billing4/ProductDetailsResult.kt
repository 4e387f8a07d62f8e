/*
 * Pairs a billing status with the product details list, which may be null.
 */
package app.billing4

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: ArrayList<ProductDetails>?
)
