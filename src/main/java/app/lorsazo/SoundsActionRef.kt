/*
 * Wraps a receiver and an action code as a function reference whose invoke dispatches on the code.
 * Each handled code either casts the receiver to one screen's view model and posts a navigation or
 * dismiss event, or calls the listener's handler. The short constructor derives the reference's
 * owner class, name and signature from the same code through the companion's tables, so callers
 * pass only the receiver and the code. The long constructor takes these values explicitly. A code
 * with no branch in invoke throws when invoked, even though construction succeeded.
 */
package app.lorsazo

import androidx.lifecycle.viewModelScope
import app.coroutines3.ConnectionHolder
import app.insights.InsightsClose
import app.insights2.InsightsViewModel
import app.lambda2.MixerEventHandler
import app.lambda2.SoundscapeMixerViewModel
import app.navigation.NavigateBack
import app.paywall.PaywallRestore
import app.paywall.PaywallViewModel
import app.paywall.SuccessEventHandler
import app.subscription.SuccessViewModel
import app.referral.ReferralAlertDismiss
import app.referral.ReferralAlertViewModel
import app.referral.ReferralLink
import app.settings.SettingsStore
import app.tortavio.LorsaZoListener
import app.tortavio.LorsaZoViewModel
import app.subscription.SubscriptionClose
import app.subscription.SubscriptionViewModel
import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoPickerUiState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Bound no-argument function references of several screens; [actionType] selects the target. */
class SoundsActionRef : FunctionReferenceImpl, Function0<Any?> {
    val actionType: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        actionType: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.actionType = actionType
    }

    /**
     * Arity is 0 and the signature is the name plus "()V"; for example, code 5 gives owner
     * LorsaZoListener, name onDurationClicked and signature onDurationClicked()V.
     */
    constructor(receiver: Any?, actionType: Int) :
        super(0, receiver, ownerOf(actionType), nameOf(actionType), nameOf(actionType) + "()V", 0) {
        this.actionType = actionType
    }

    override fun invoke(): Any? {
        when (actionType) {
            // The sleep aids screen's on/off switch: the listener's flip is written as onRetry.
            4 -> (receiver as LorsaZoListener).onRetry()
            // Each event branch writes into the receiver's events, and the cast throws
            // ClassCastException if the receiver is not of the expected type.
            9 -> (receiver as InsightsViewModel).events.setValue(InsightsClose)
            23 -> (receiver as ReferralAlertViewModel).events.setValue(ReferralAlertDismiss)
            24 -> (receiver as ReferralAlertViewModel).events.setValue(ReferralAlertDismiss)
            25 -> (receiver as PaywallViewModel).events.setValue(NavigateBack)
            26 -> (receiver as PaywallViewModel).events.setValue(PaywallRestore)
            27 -> (receiver as PaywallViewModel).events.setValue(NavigateBack)
            28 -> (receiver as SuccessViewModel).events.setValue(NavigateBack)
            else -> throw IllegalArgumentException("No branch for kind $actionType")
        }
        // Every handled branch ends here, so callers typed against Function0<Any?> receive Unit.
        return Unit
    }

    private companion object {
        /**
         * Codes not listed fall through to SoundsEventHandler, for example 9 or 25.
         */
        fun ownerOf(actionType: Int): Class<*> = when (actionType) {
            3, 4, 5 -> LorsaZoListener::class.java
            16, 17, 18, 19 -> MixerEventHandler::class.java
            28 -> SuccessEventHandler::class.java
            else -> SoundsEventHandler::class.java
        }

        fun nameOf(actionType: Int): String = when (actionType) {
            2 -> "onDurationBackClicked"
            3 -> "onUpgradeClicked"
            4 -> "onOnOffClicked"
            5 -> "onDurationClicked"
            16 -> "onPlayerActionClicked"
            17, 18 -> "onOpenMixScreenClicked"
            19 -> "onResetClicked"
            28 -> "onContinueClicked"
            else -> "onAddNewClicked"
        }
    }
}
