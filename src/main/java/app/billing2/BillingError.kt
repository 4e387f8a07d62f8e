/*
 * Billing failure result holding an integer code and context text, both printed by toString.
 */
package app.billing2

data class BillingError(val code: Int, val context: String) : PurchaseResult() {
    override fun toString() = "Error(code=$code, context=$context)"
}
