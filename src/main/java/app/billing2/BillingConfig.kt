package app.billing2

/**
 * offers and payload may be null; equality compares all three fields.
 */
data class BillingConfig(
    val product: SelectionContainer,
    val offers: List<OfferIdentifier>?,
    val payload: String?
)
