package app.billing3

import app.billing2.PremiumStatus
import app.billing2.ReferralToken
import app.billing2.Token
import app.dialogs.PlayStoreUnavailableDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PaywallDialogs {
    /** The referral reward among the status's tokens; null when it holds none. */
    fun findReferralToken(status: PremiumStatus): ReferralToken? =
        (status.tokens as Set<Token>).filterIsInstance<ReferralToken>().firstOrNull()

    /** The paywall's store-unavailable dialog; its button and a tap outside go to [onDismiss]. */
    @JvmStatic
    @Composable
    fun showDialog(onDismiss: () -> Unit, modifier: Modifier) = PlayStoreUnavailableDialog(onDismiss, null, modifier)
}
