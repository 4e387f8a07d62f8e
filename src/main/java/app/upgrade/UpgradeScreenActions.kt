/*
 * Wraps a receiver and a caseIndex as a no-argument function, and invoke runs the action that the
 * index selects. It returns Unit unless the index has no branch.
 */
package app.upgrade

import androidx.compose.foundation.text.selection.u_2
import androidx.lifecycle.viewModelScope
import app.home2.Referrals
import app.home2.Sounds
import app.home2.StartSleepSessionViewModel
import app.home2.Upgrade
import app.placement.PlacementCallbacks
import app.speech2.SpeechGoalViewModel
import com.dorbenor.app.ui.placement.PlacementViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each caseIndex casts receiver to the type its action needs, and any other type throws
 * ClassCastException. Any other value throws.
 */
class UpgradeScreenActions : FunctionReferenceImpl, Function0<Any?> {
    /**
     * Chooses the branch in invoke. It is set once, by either constructor.
     */
    val caseIndex: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseIndex: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.caseIndex = caseIndex
    }

    /**
     * This short form reports PlacementCallbacks as the owner. It uses the name and signature of
     * onDontShowThisAgainClicked when caseIndex is 2 and of onConfirmClicked otherwise. These
     * values do not change which branch invoke runs.
     */
    constructor(receiver: Any?, caseIndex: Int) : super(
        0,
        receiver,
        PlacementCallbacks::class.java,
        if (caseIndex == 2) "onDontShowThisAgainClicked" else "onConfirmClicked",
        if (caseIndex == 2) "onDontShowThisAgainClicked()V" else "onConfirmClicked()V",
        0,
    ) {
        this.caseIndex = caseIndex
    }

    override fun invoke(): Any? {
        // Indices 3, 5, 6, 7 and any above 8 reach the else branch and throw.
        when (caseIndex) {
            0 -> (this.receiver as ScreenCallbacks).refresh()
            1 -> (this.receiver as PlacementCallbacks).onConfirmClicked()
            2 -> {
                val receiver = this.receiver as PlacementViewModel
                // The setting is cleared before onConfirmClicked runs, so confirming already sees
                // it switched off.
                receiver.settings.showPositionBeforeSleeping = false
                receiver.onConfirmClicked()
            }
            4 -> {
                val receiver = this.receiver as SpeechGoalViewModel
                val u = u_2(receiver, null, 14)
                @Suppress("UNCHECKED_CAST")
                receiver.disposables.launch(receiver, "onDoneClicked", u as suspend CoroutineScope.() -> Unit)
            }
            // Sends a new Upgrade instance on each call.
            8 -> (this.receiver as StartSleepSessionViewModel).events.send(Upgrade())
            else -> throw IllegalArgumentException("No branch for kind $caseIndex")
        }
        return Unit
    }
}
