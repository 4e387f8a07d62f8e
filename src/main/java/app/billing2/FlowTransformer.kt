/*
 * Forwards each upstream value to `next`, reshaped or filtered by `kind`, and reads `store` afresh
 * on every emit.
 */
package app.billing2

import kotlinx.coroutines.flow.FlowCollector
import time.Clock2
import kotlin.math.absoluteValue
import kotlin.time.Duration.Companion.milliseconds

internal class FlowTransformer(
    private val next: FlowCollector<Any?>,
    private val store: PlayStoreBillingDataSource,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                next.emit((value as Map<String, *>?)?.mapValues {
                    store.getPurchaseState(
                        it.key
                    )
                })
            }
            else -> {
                // Passes the value on only when connected, or when enough time has gone by since the last query
                if (store.connected || (store.lastQueryTime != 0L &&
                        (Clock2.currentTimeMillis() - store.lastQueryTime).absoluteValue.milliseconds >= store.config.queryTimeout)
                ) {
                    // Otherwise the value is dropped; a lastQueryTime of 0 means elapsed time
                    // alone never lets it through.
                    next.emit(value)
                }
            }
        }
    }
}
