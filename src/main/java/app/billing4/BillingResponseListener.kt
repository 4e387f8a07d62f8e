/*
 * Turns Play Billing query callbacks into one value on a shared CompletableDeferred.
 * Product-details and purchase responses each complete it with a result wrapper, and
 * completeWithResult completes it with a bare BillingResult. Only the first completion takes
 * effect.
 */
package app.billing4

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CompletableDeferred

internal class BillingResponseListener : ProductDetailsResponseListener, PurchasesResponseListener {
    /**
     * Must be assigned before any callback arrives. It is typed Any, so the awaiting code has to
     * cast to the wrapper it expects.
     */
    lateinit var deferred: CompletableDeferred<Any>

    fun completeWithResult(billingResult: BillingResult) {
        deferred.complete(billingResult)
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        deferred.complete(
            ProductDetailsResult(billingResult, productDetailsList as ArrayList<ProductDetails>?)
        )
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        deferred.complete(PurchasesResult(billingResult, purchasesList))
    }
}
