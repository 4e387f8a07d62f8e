/*
 * Singleton usable as a three-argument function; it passes its arguments on unchanged and in
 * order.
 */
package app.billing2

// Constructor reference to ProductSubscription
object PurchaseFunction : (String, Long, String?) -> ProductSubscription {

    override fun invoke(p1: String, p2: Long, p3: String?): ProductSubscription {
       return  ProductSubscription(p1,p2,p3)
    }
}
