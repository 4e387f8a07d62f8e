/*
 * Wraps a downstream collector and chooses what to forward by mode. Mode 0 passes values on only
 * while the view model is ready and drops them otherwise. Any other mode turns each billing state
 * into an eligibility result.
 */
package app.track

import app.billing2.BillingState
import app.data.RoomTransactions
import app.settings.SettingsStore as SettingsStoreImpl
import kotlinx.coroutines.flow.FlowCollector

class ReloadFlowCollector(
    private val mode: Int,
    private val downstream: FlowCollector<Any?>,
    private val viewModel: TrackViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Passes reload requests on only while the view model is ready.
            0 -> {
                if (viewModel.isReady) {
                    downstream.emit(value)
                }
            }
            else -> {
                // The value must be a BillingState and the settings a SettingsStore, or the casts
                // throw. Eligibility also gets the negation of hasSessions.
                val settings = viewModel.settings
                val eligible = RoomTransactions.isEligible(
                    value as BillingState,
                    !(settings as SettingsStoreImpl).hasSessions
                )
                downstream.emit(eligible)
            }
        }
    }
}
