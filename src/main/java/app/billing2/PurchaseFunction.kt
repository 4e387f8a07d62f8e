package app.billing2

import app.compose.callbacks.ComposeFunction3

// Constructor reference to ProductSubscription
object PurchaseFunction : ComposeFunction3 {

    /**
     * Arguments follow ProductSubscription's constructor order; the third may be null.
     */
    override fun invoke(p1: String, p2: Long, p3: String?): ProductSubscription {
       return  ProductSubscription(p1,p2,p3)
    }
}
