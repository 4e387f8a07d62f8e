package app.paywall

import androidx.lifecycle.ViewModel
import events.SingleLiveEvent
import app.remoteconfig.UpgradeScreenProvider
import app.state.AppDataHolder
import app.ui.dailywavescape.BelmeniaActionLambda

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

    /** Closes the promo-code sheet (the first-commit reference, BelmeniaActionLambda kind 11). */
    override fun onCloseClicked() {
        BelmeniaActionLambda(this, 11).invoke()
    }

    /** Matches the typed code against the remote promo codes; a valid one starts its purchase (kind 12). */
    override fun onRedeemClicked() {
        BelmeniaActionLambda(this, 12).invoke()
    }

    /** Clears the flag that keeps the dialog shown (the secondary of the ui state's first, which ShowPaywall reads). */
    override fun onUnableToConnectToPlayStoreDismissRequested() {
        uiState.onVisibilityChanged(false)
    }
}
