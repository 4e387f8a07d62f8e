package app.billing2

import app.session3.ScopedCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class PurchaseFlowTask(
    private val store: PlayStoreBillingDataSource,
    private val source: SuspendableBillingConnection,
    private val kind: Int) {

    suspend fun run(value: Any?) {
        // kind 0 ignores the value and runs the sync loop; any other kind builds a
        // lifecycle-driven flow to trigger it.
        when(kind) {
            0 -> {
                store.runSyncLoop(source)
            }
            else -> {
                // Builds a flow from the app lifecycle state and collects it with the sync-loop task
                val lifecycleFlow = ScopedCollector(store.appLifecycleProvider.dispatcher, 9)
                    .filter { (it as IndexedValue<*>).value == true }
                // A foregrounding starts a sync only when the store is marked connected or the last sync is stale.
                val storeFlow = flow { lifecycleFlow.collect(FlowTransformer(this, store, 1)) }
                val startedFlow = storeFlow.onEach(
                    androidx.compose.foundation.text.selection.u_2(store, null, 6) as suspend (Any?) -> Unit
                )
                // One value at once, so the first sync starts with the collection.
                val wrappedFlow = startedFlow.onStart { emit(Unit) }
                // The collector is a kind-0 task over the same store and source, so collected
                // values start the sync loop.
                wrappedFlow.collectLatest(PurchaseFlowTask(store, source, 0)::run)
            }
        }
    }
}
