/*
 * Per-product subscription state extending ProductState, printed under the label Subscription.
 */
package app.billing2

data class ProductSubscription(val productId: String, val purchaseTime: Long, val orderId: String?) : ProductState() {

    override fun toString(): String =
        "Subscription(productId=$productId, purchaseTime=$purchaseTime, orderId=$orderId)"
}
