package app.paywall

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

    /** Clears the flag that keeps the dialog shown (the secondary of the ui state's first, which ShowPaywall reads). */
    override fun onUnableToConnectToPlayStoreDismissRequested() {
        uiState.onVisibilityChanged(false)
    }
}
