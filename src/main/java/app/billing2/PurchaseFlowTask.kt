package app.billing2

import app.session3.ScopedCollector
import flows.MappedFlow
import lambdas.FlowSuspendLambda

class PurchaseFlowTask(
    private val store: PlayStoreBillingDataSource,
    private val source: SuspendableBillingConnection,
    private val kind: Int) {

    suspend fun run(value: Any?) {
        // kind 0 ignores the value and runs the sync loop; any other kind builds a
        // lifecycle-driven flow to trigger it.
        when(kind) {
            0 -> {
                PlayStoreBillingDataSource.runSyncLoop(store, source)
            }
            else -> {
                // Builds a flow from the app lifecycle state and collects it with the sync-loop task
                val lifecycleFlow = MappedFlow(
                    ScopedCollector(store.appLifecycleProvider.appCreatedAndNotDestroyed, 9), 6)
                val storeFlow = androidx.compose.material3.internal.r0_2(lifecycleFlow, store, 9)
                val startedFlow = ls.u_2(
                    storeFlow,
                    androidx.compose.foundation.text.selection.u_2(store, null, 6),
                    2
                )
                val wrappedFlow = ls.u_2(FlowSuspendLambda(2, null, 3), startedFlow)
                // The collector is a kind-0 task over the same store and source, so collected
                // values start the sync loop.
                ls.d1.i(wrappedFlow, PurchaseFlowTask(store, source, 0)::run)
            }
        }
    }
}
