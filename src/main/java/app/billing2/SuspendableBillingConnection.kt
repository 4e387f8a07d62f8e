/*
 * Wraps a Play Billing BillingClient in suspending calls that throw BillingApiException whenever a
 * response code is not OK. connect stores its continuation in pendingConnection and waits while
 * startConnection runs with disconnectListener. Before starting, connect replaces the connection
 * and disconnect waiters if they have already completed. Each query and the acknowledge call first
 * pass requireConnected, which reads the connected flag. Nothing in this class sets that flag, so
 * it must be set true before those calls can succeed.
 */
package app.billing2

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.caltevex.billing.BillingApiException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

internal class SuspendableBillingConnection(
    val billingClient: BillingClient,
) {

    companion object {
        private const val TAG = "BillingClientSuspendableConnection"

        /** Fails with code -1 unless [connection] is connected. */
        fun ensureConnected(connection: SuspendableBillingConnection) = connection.requireConnected()
    }

    /**
     * Created once per connection object and passed to startConnection on every connect attempt.
     */
    val disconnectListener = BillingConnectionListener(this)
    var connected = false
    /**
     * Continuation of the connect call still waiting for a BillingResult; it is null when no
     * attempt is pending, and the next connect cancels it.
     */
    var pendingConnection : CancellableContinuation<BillingResult>? = null
    /**
     * connect swaps in a new CompletableDeferred once a waiter has completed, so each attempt gets
     * waiters that can still be completed.
     */
    var connectionWaiter: CompletableDeferred<Unit> = CompletableDeferred()
    var disconnectWaiter: CompletableDeferred<Unit> = CompletableDeferred()

    private fun requireConnected() {
        if (connected) return
        val ex = BillingApiException("requireConnected", -1, "billingClient not connected")
        with(Timber) {
            tag(TAG)
            i("Not connected => throwing exception")
        }
        throw ex
    }

    /**
     * Asks isFeatureSupported about each listed feature and returns true only if every answer is
     * OK; for example, subscriptions OK with the other feature not OK gives false.
     */
    fun areFeaturesSupported(
    ): Boolean {
        val features = listOf(
            "subscriptions",
            "fff",
        )

        val results = features.associateWith { ft ->
            val billingResult = billingClient.isFeatureSupported(ft)
            billingResult.responseCode == BillingResponseCode.OK
        }
        val allSupported = results.values.all { it }

        if (!allSupported) {
            results.entries.toList().joinToString { (feature, supported) ->
                "Feature $feature is ${if (supported) "supported" else "not supported"}"
            }
        }
        return allSupported
    }

    /**
     * Cancels any earlier waiting attempt with IllegalStateException and clears it, so at most one
     * continuation is stored at a time.
     */
    suspend fun connect() {
        pendingConnection?.cancel(IllegalStateException("New connection attempt!"))
        pendingConnection = null
        // Suspends until pendingConnection is resumed with a BillingResult; the waiters are
        // renewed before startConnection, so they are fresh before the connection can report back.
        val result = suspendCancellableCoroutine<BillingResult> { continuation ->
            pendingConnection = continuation
            if (disconnectWaiter.isCompleted) {
                disconnectWaiter = CompletableDeferred()
            }
            if (connectionWaiter.isCompleted) {
                connectionWaiter = CompletableDeferred()
            }
            billingClient.startConnection(disconnectListener)
        }
        // A non-OK code becomes a BillingApiException named connect, carrying that code and the
        // debug message; OK returns normally.
        if (result.responseCode != BillingResponseCode.OK) {
            throw BillingApiException("connect", result.responseCode, result.debugMessage)
        }
    }

    /**
     * Requests details for each selection's productId, always as a SUBS product; a null details
     * list is returned unchanged.
     */
    suspend fun queryProductDetails(param: ArrayList<SelectionContainer>): List<ProductDetails>? {
        requireConnected()

        val productList: List<QueryProductDetailsParams.Product> =
            param.map { selection ->
                when (selection) {
                    is SelectionContainer -> QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(selection.productId).setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            }

        val params =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // The result is split into its BillingResult and its details list, and a non-OK code
        // throws instead of returning the list.
        val list = billingClient.queryProductDetails(params).let { result ->
            result.billingResult to result.productDetailsList
        }
        val (billingResult, productDetails) = list
        if (billingResult.responseCode != BillingResponseCode.OK) {
            val exception =
                BillingApiException(
                    "queryProductDetails",
                    billingResult.responseCode,
                    billingResult.debugMessage
                )
            throw exception
        }
        return productDetails
    }

    /**
     * Returns owned INAPP purchases; a non-OK code throws a BillingApiException named
     * queryInAppPurchases.
     */
    suspend fun queryInAppPurchases(): List<Purchase> {
        requireConnected()

        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        val purchaseResult = billingClient.queryPurchasesAsync(params)
        val list = purchaseResult.let { result -> result.billingResult to result.purchasesList }
        val (billingResult, purchases) = list
        if (billingResult.responseCode != BillingResponseCode.OK) {
            throw BillingApiException(
                "queryInAppPurchases", billingResult.responseCode,
                billingResult.debugMessage
            )
        }
        return purchases
    }

    /**
     * Same flow as queryInAppPurchases, but for SUBS purchases and with the operation name
     * querySubscriptionPurchases.
     */
    suspend fun querySubscriptionPurchases(): List<Purchase> {
        requireConnected()

        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        val purchaseResult = billingClient.queryPurchasesAsync(params)
        val list = purchaseResult.let { result -> result.billingResult to result.purchasesList }
       val (billingResult, purchases) = list
        if (billingResult.responseCode != BillingResponseCode.OK) {
            throw BillingApiException(
                "querySubscriptionPurchases", billingResult.responseCode,
                billingResult.debugMessage
            )
        }
        return purchases
    }

    /**
     * Acknowledges one purchase by its token and returns nothing on success; a non-OK result
     * throws a BillingApiException named acknowledge.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        requireConnected()
        // This check runs before the params are built, so an absent token fails with
        // IllegalArgumentException rather than a billing error.
        if (purchase.purchaseToken == null) throw IllegalArgumentException("Purchase token must be set")
        val param = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val (billingResult, purchaseToken) = billingClient.acknowledgePurchase(param) to Unit
        if (billingResult.responseCode != BillingResponseCode.OK) {
            throw BillingApiException(
                "acknowledge",
                billingResult.responseCode,
                billingResult.debugMessage
            )
        }
    }
}
