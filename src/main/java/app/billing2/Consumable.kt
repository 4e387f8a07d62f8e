/*
 * Holds one consumable purchase's time, optional order id and product ids, with equality and
 * hashing over all three fields.
 */
package app.billing2

class Consumable(val purchaseTime: Long, val orderId: String?, val productIds: ArrayList<String>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Consumable) return false
        return orderId == other.orderId && productIds == other.productIds && purchaseTime == other.purchaseTime
    }

    override fun hashCode(): Int {
        // A null orderId contributes 0, and each later field is folded in as result * 31 plus its
        // hash.
        var result = orderId?.hashCode() ?: 0
        result = result * 31 + productIds.hashCode()
        return result * 31 + purchaseTime.hashCode()
    }

    override fun toString(): String =
        "Consumable(orderId=$orderId, productIds=$productIds, purchaseTime=$purchaseTime)"
}
