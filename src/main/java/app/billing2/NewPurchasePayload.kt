/*
 * Holds an optional order ID, product IDs and an optional payload string.
 */
package app.billing2

data class NewPurchasePayload(val orderId: String?, val productIds: ArrayList<String>, val payload: String?)
