package app.billing2

/**
 * A purchased product in a PremiumStatus's token set, by its product id (none when only the cached premium flag
 * grants access, ConditionalStateCollector).
 */
data class Product(val productId: String?) : Token
