package app.billing2

/**
 * The purchase state of one product, as getPurchaseState gives it: a ProductSubscription, or
 * UnknownProduct while it is pending, missing or not loaded yet.
 */
abstract class ProductState : PurchaseResult()
