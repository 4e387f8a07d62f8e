/*
 * Drives the upgrade screen. At construction it reads remote config to choose the new or the old
 * layout, starts the flow collectors in viewModelScope and logs a purchase start. The Lifecycle
 * and ScreenCallbacks methods turn screen actions into events sent on one SingleLiveEvent. bind
 * turns a chosen plan into a BillingConfig for the purchase.
 */
package app.upgrade

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.PremiumStateManager
import analytics2.AnalyticsTracker
import app.billing2.BillingConfig
import app.billing2.OfferIdentifier
import app.billing2.PricingPhase
import app.billing2.Subscription
import app.billing2.SubscriptionDetails as SubscriptionPlan
import app.core.YearlyTrialProductLookup
import events.SingleLiveEvent
import c4.v_2 as PurchaseHost
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore as Settings
import time.Clock2
import app.paywall.Close
import app.paywall.OpenStore
import app.paywall.UpgradeUiState
import app.flow2.Lifecycle
import com.dorbenor.app.analytics.AnalyticsEvents.PurchaseEvent
import com.dorbenor.app.experiments.Experiments.UpgradeScreen
import kotlinx.coroutines.launch

class UpgradeViewModel(
    val screenOriginKey: String,
    val premiumRepository: PremiumStateManager,
    val settings: Settings,
    val analytics: AnalyticsTracker,
    remoteConfigRepo: UpgradeScreenProvider,
    val getSubscriptionUiItems: YearlyTrialProductLookup,
) : ViewModel(), Lifecycle, ScreenCallbacks {

    /**
     * Shared UI state: kind-0 collectors write uiModel here, and kind-1 collectors read its
     * default plan period.
     */
    val redeemCodeState = UpgradeUiState()

    val events = SingleLiveEvent<Any>()

    init {
        // On the new screen this class does not start the kind-0 collection, so it does not fill
        // uiModel here.
        if (remoteConfigRepo.getUpgradeScreen() == UpgradeScreen.New) {
            redeemCodeState.showNewScreen = true
        } else {
            redeemCodeState.redeemCodeEnabled = remoteConfigRepo.remoteConfig.getBoolean("enableRedeemCode")
            viewModelScope.launch { ScreenStartCoroutine(0, this@UpgradeViewModel).run() }
        }

        // This runs for both layouts, so tier events are handled either way.
        viewModelScope.launch { ScreenStartCoroutine(1, this@UpgradeViewModel).run() }

        analytics.logPurchaseEvent(PurchaseEvent.Start)
    }

    override fun start() {
        events.send(RedeemCode(screenOriginKey))
    }

    override fun stop() {
        analytics.logPurchaseEvent(PurchaseEvent.Cancel)
        events.send(Close)
    }

    override fun onPause() {/** no-op **/}

    override fun onResume() {
        settings.upgradeScreenLastShown = Clock2.now()
    }

    /**
     * Hides the showing state and sends no event.
     */
    override fun refresh() = redeemCodeState.setShowing(false)

    override fun reset() = events.send(OpenStore)

    override fun bind(selectedPlan: SubscriptionPlan, host: PurchaseHost?) {
        // An EMPTY default plan returns before any analytics or event, so no BillingConfig is
        // sent.
        val selected = selectedPlan.defaultPlan.takeIf { it != PricingPhase.EMPTY } ?: return
        analytics.logPurchaseEvent(PurchaseEvent.UpgradeInit)

        val subscription = Subscription(selected.productId)
        // A single offer, pairing the selected base plan id with its offer id.
        val offerIdentifiers = listOf(OfferIdentifier(selected.basePlanId, selected.offerId))

        // The screen origin key goes with the billing config, the same key that start sends with
        // RedeemCode.
        events.send(BillingConfigWrapper(
            BillingConfig(subscription, offerIdentifiers, screenOriginKey)
        ))
    }
}
