package app.billing2

/**
 * A purchased product in a PremiumStatus's token set, by its product id.
 */
data class Product(val productId: String) : Token
