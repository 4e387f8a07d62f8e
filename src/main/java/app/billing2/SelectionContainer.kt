package app.billing2

/**
 * A store product chosen for a purchase or a product details query: the name BillingConfig and the
 * product details query give to Subscription, which the purchase callers create.
 */
typealias SelectionContainer = Subscription
