package app.billing2

/** Reported when the store connection has dropped and the billing client is built again. */
object SaveEvent : PurchaseResult()
