/*
 * Runs a view model action picked by an integer selector on a bound receiver, while describing
 * itself as a Kotlin function reference with an owner class, a name and a signature. The short
 * constructor derives that description from the selector through the companion lookups. invoke
 * uses the same selector to cast the receiver and call the action. Several selectors share one
 * behaviour; for example, 11 through 14 all cancel the sound check.
 */
package app.flow2

import app.screens.SoundCheckEventHandler as SoundCheckActions
import app.screens.ResultScreen
import app.screens.SoundCheckViewModel
import app.me.DiscoverTarget
import app.me.MeViewModel
import com.dorbenor.app.model.ToneSettingsItem
import app.track.OpenSessionList
import app.track.TrackActions
import app.track.TrackViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

/** Bound references to screen actions; [selector] picks the action to run on the receiver. */
class ActionInvoker : FunctionReferenceImpl, () -> Any? {

    /**
     * Selects both what invoke does and, in the short constructor, the reported owner, name and
     * signature; it is fixed at construction.
     */
    val selector: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        selector: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.selector = selector
    }

    /**
     * Arity 0 and flags 0; owner, name and signature come from the selector. For example, 12
     * reports SoundCheckActions "close()V".
     */
    constructor(receiver: Any?, selector: Int) : super(
        0,
        receiver,
        ownerOf(selector),
        nameOf(selector),
        signatureOf(selector),
        0
    ) {
        this.selector = selector
    }

    /**
     * Each branch casts the receiver to the type it expects, so a receiver of another type throws
     * ClassCastException; selectors with no branch, such as 10 or 29, do nothing.
     */
    override fun invoke() {
        when (selector) {
            // update retries its lambda until its compare-and-set succeeds, so increments that run
            // at the same time are not lost.
            1 -> (receiver as MeViewModel).debugStateRepo.state.update { it + 1 }
            11, 12, 13, 14 -> (receiver as SoundCheckViewModel).cancelSoundCheck()
            15, 17 -> {
                val soundCheck = receiver as SoundCheckViewModel
                // The tone item is set before navigating, so it is already in place when the
                // result screen is requested.
                soundCheck.latestToneItem = ToneSettingsItem.Mattress
                soundCheck.navigateTo(ResultScreen)
            }
            16, 18 -> (receiver as SoundCheckViewModel).resetToneSelection()
            // Track's list action; the view model's events are its debounceHelper.
            28 -> (receiver as TrackViewModel).debounceHelper.setValue(OpenSessionList)
        }
    }

    private companion object {
        /**
         * Used only to describe the reference; the other owners wait with their
         * selectors in ActionInvokerUnused.kt.
         */
        fun ownerOf(selector: Int): Class<*> = when (selector) {
            // Any selector outside 1, 11 to 18 and 28 makes the short constructor throw here, even
            // 10 and 29, which nameOf and signatureOf still map.
            1 -> DiscoverTarget::class.java
            11, 12, 13, 14, 15, 16, 17, 18 -> SoundCheckActions::class.java
            28 -> TrackActions::class.java
            else -> throw IllegalArgumentException("No action for selector $selector")
        }

        fun nameOf(selector: Int): String = when (selector) {
            10 -> "onTimerFinished"
            11, 12, 13, 14 -> "close"
            15, 17 -> "placeOnMattress"
            16, 18 -> "useSonar"
            28 -> "onListClicked"
            29 -> "onMenuClicked"
            else -> "onPelleRexClick"
        }

        fun signatureOf(selector: Int): String = when (selector) {
            10 -> "onTimerFinished()V"
            11, 12, 13, 14 -> "close()V"
            15, 17 -> "placeOnMattress()V"
            16, 18 -> "useSonar()V"
            28 -> "onListClicked()V"
            29 -> "onMenuClicked()V"
            else -> "onPelleRexClick()V"
        }
    }

}
