package app.subscription.upgrade

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.remoteconfig.UpgradeScreenProvider as f_2
import kotlinx.coroutines.flow.MutableStateFlow
import app.core.u2_2
import kotlinx.coroutines.launch

class UpgradeViewModel(
    remoteConfigRepo: f_2,
    val getSubscriptionUiItems: u2_2,
) : ViewModel() {

    /**
     * Starts from EMPTY, with the redeem-code flag read once from the enableRedeemCode config key
     * at construction.
     */
    val uiState: MutableStateFlow<UpgradeScreenState> = MutableStateFlow(
        UpgradeScreenState.EMPTY.copy(
            redeemCodeVisible = remoteConfigRepo.remoteConfig.getBoolean("enableRedeemCode")
        )
    )

    init {
        viewModelScope.launch(block = xl.UpgradeViewModelJob(this, null, 4))
    }

    /** The screen's state, as the screen reads it. */
    val state: kotlinx.coroutines.flow.StateFlow<UpgradeScreenState> get() = uiState

    /** The user chose [plan]: it becomes the plan that subscribing buys. */
    fun onPlanSelected(plan: TokenSource) {
        uiState.value = uiState.value.copy(selected = plan)
    }
}
