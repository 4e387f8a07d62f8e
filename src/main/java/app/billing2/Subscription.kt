/*
 * Names a subscription by its product ID, and equality follows that ID.
 */
package app.billing2

data class Subscription(val productId: String)
