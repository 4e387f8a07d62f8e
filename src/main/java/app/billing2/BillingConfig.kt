package app.billing2

/**
 * offerIds and payload may be null; equality compares all three fields.
 */
data class BillingConfig(
    val product: SelectionContainer,
    val offerIds: List<String>?,
    val payload: String?
)
