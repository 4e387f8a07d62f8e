/*
 * Treats a list of PurchaseSources as a single source. Collection runs over the sources one by
 * one, in list order. anyMatch stops at the first source that returns true, so later sources are
 * not asked.
 */
package app.billing2

import flowops.CombinedFlow
import flows.FlowSource
import flowutil.asStateFlow

class PurchaseSourceGroup(val sources: List<PurchaseSource>) : PurchaseSource {

    override fun asFlow(): FlowSource {
        return asStateFlow(this)
    }

    override suspend fun collectAll() {
        sources.forEach { it.collectAll() }
    }

    override suspend fun anyMatch(): Boolean {
        return sources.any { it.anyMatch() }
    }

    override fun merged(): FlowSource {
        val flows = sources.map { it.merged() }
        // Each source's merged flow becomes one element of the CombinedFlow array, in source
        // order.
        return CombinedFlow(flows.toList().toTypedArray(), 4)
    }
}
