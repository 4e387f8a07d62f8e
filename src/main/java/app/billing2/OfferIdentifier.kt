/*
 * Pairs a nullable base plan ID with a nullable offer ID.
 */
package app.billing2

data class OfferIdentifier(
    val basePlanId: String?,
    val offerId: String?,
)
