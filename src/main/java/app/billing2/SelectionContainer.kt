package app.billing2

/**
 * A store product chosen for a purchase or a product details query.
 */
data class SelectionContainer(val productId: String)
