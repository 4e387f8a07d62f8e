/*
 * Product metadata and its pricing phases, with plans derived again on each read.
 */
package app.billing2

data class SubscriptionDetails(
    val productId: String,
    val productType: String,
    val name: String,
    val description: String,
    val plans: List<PricingPhase>,
) {

    val freePlan get() = plans.firstOrNull { it.priceMicros == 0L }

    /**
     * Prefers a non-free phase that shares the free one's planIndex, then a sole phase; two
     * unrelated paid phases yield EMPTY.
     */
    val defaultPlan get() = freePlan?.let { free -> plans.firstOrNull{ it.planIndex == free.planIndex && it != free }  } ?: plans.singleOrNull() ?: PricingPhase.EMPTY

    companion object {
        val EMPTY = SubscriptionDetails("", "", "", "", emptyList())
    }
}
