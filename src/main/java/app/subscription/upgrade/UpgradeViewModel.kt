package app.subscription.upgrade

import androidx.lifecycle.c1_2
import androidx.lifecycle.j1_2
import app.remoteconfig.UpgradeScreenProvider as f_2
import `is`.f0_2
import ls.d1
import ls.p1_2
import app.core.u2_2

class UpgradeViewModel(
    remoteConfigRepo: f_2,
    val getSubscriptionUiItems: u2_2,
) : j1_2() {

    /**
     * Starts from EMPTY, with the redeem-code flag read once from the enableRedeemCode config key
     * at construction.
     */
    val uiState: p1_2<UpgradeScreenState> = d1.c(
        UpgradeScreenState.EMPTY.copy(
            redeemCodeVisible = remoteConfigRepo.remoteConfig.getBoolean("enableRedeemCode")
        )
    )

    init {
        f0_2.D(c1_2.k(this), null, xl.e_2(this, null, 4), 3)
    }

    /** The screen's state, as the screen reads it. */
    val state: kotlinx.coroutines.flow.StateFlow<UpgradeScreenState> get() = uiState

    /** The user chose [plan]: it becomes the plan that subscribing buys. */
    fun onPlanSelected(plan: TokenSource) {
        uiState.value = uiState.value.copy(selected = plan)
    }
}
