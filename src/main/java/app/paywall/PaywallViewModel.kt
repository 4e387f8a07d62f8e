package app.paywall

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import events.SingleLiveEvent
import app.remoteconfig.UpgradeScreenProvider
import app.state.AppDataHolder

class PaywallViewModel(
    val purchaseOrigin: String,
    val remoteConfig: UpgradeScreenProvider
) : ViewModel(), PaywallEventHandler {

    val uiState: AppDataHolder =
        AppDataHolder(8)

    /**
     * Actions for the fragment to handle; PaywallFragment observes them in onViewCreated.
     */
    val events =
        SingleLiveEvent<SheetAction>()

    override fun onCloseClicked() = events.send(SheetDismissed.instance)

    /** Clears the flag (second of the ui state) that keeps the dialog shown. */
    override fun onUnableToConnectToPlayStoreDismissRequested() {
        @Suppress("UNCHECKED_CAST")
        (uiState.second as MutableState<Boolean>).value = false
    }
}
