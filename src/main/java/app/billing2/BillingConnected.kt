package app.billing2

/** Reported when the billing client has connected to the store. */
object BillingConnected : PurchaseResult()
