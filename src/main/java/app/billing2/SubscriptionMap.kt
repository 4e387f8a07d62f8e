/*
 * Result wrapping a LinkedHashMap; toString labels its output Subscriptions rather than the class
 * name.
 */
package app.billing2

data class SubscriptionMap(
    val data: LinkedHashMap<*, *>) : PurchaseResult() {
    override fun toString(): String {
        return "Subscriptions(data=$data)"
    }
}
