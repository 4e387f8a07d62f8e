/*
 * Result wrapping an ArrayList of unspecified element type; toString labels it
 * SubscriptionDetails.
 */
package app.billing2

data class SubscriptionList(
    val data: java.util.ArrayList<*>) : PurchaseResult() {
    override fun toString(): String {
        return "SubscriptionDetails(data=$data)"
    }
}
