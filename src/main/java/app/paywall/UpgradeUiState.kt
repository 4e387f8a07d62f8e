package app.paywall

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem

/**
 * What the upgrade sheet shows (UpgradeViewModel.redeemCodeState): which of the two upgrade screens,
 * the redeem-code button, the plan offered on the old screen and the Play Store dialog.
 */
class UpgradeUiState {
    /** True while the new upgrade screen is shown (remote config bucket New). */
    @JvmField
    val isUpgradeVisible = mutableStateOf(false)
    val isAlternateVariant get() = isUpgradeVisible
    var showNewScreen by isUpgradeVisible
    var redeemCodeEnabled by mutableStateOf(false)

    /** The plan offered on the old upgrade screen; DEFAULT until the store has answered. */
    var uiModel by mutableStateOf(UpgradeSubscriptionUiItem.DEFAULT)

    /** The "unable to connect to the Play Store" dialog. */
    val playStoreDialog = PlayStoreDialog()

    fun setShowing(showing: Boolean) {
        playStoreDialog.isVisible.value = showing
    }

    class PlayStoreDialog {
        val isVisible = mutableStateOf(false)
    }
}
