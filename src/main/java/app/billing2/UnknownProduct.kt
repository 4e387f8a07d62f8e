/*
 * ProductState holding only a product id, which toString prints as Unknown(productId=...).
 */
package app.billing2

data class UnknownProduct(
    val productId: String
) :ProductState() {
    override fun toString(): String {
        return "Unknown(productId=$productId)"
    }
}
