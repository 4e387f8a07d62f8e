/*
 * Packs several unrelated bodies into one Function0. switchingId picks the branch, and target is
 * cast to the type that branch needs. A target of the wrong type throws ClassCastException, and an
 * unknown id throws IllegalArgumentException.
 */
package app.main.screen

import android.os.Bundle
import util.BundleArgs
import app.color.AppContainer
import app.lanrilin.PelleRexFragment
import app.help.ui.SleepRatingBottomSheet
import app.settings2.MixerViewModel
import app.debug.DataManagementUiState

/**
 * Shared [Function0] whose body is picked by [switchingId], operating on [target].
 */
class SwitchedSupplier(
    val target: Any?,
    val switchingId: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (switchingId) {
            17 -> {
                val it: PelleRexFragment = target as PelleRexFragment
                val bundle: Bundle = it.requireArguments()
                return AppContainer.parametersOf(BundleArgs.getLong(bundle, "SleepSessionId"))
            }
            // parametersOf gets the session id first and the click flag second.
            7 -> {
                val it: SleepRatingBottomSheet = target as SleepRatingBottomSheet
                val bundle0: Bundle = it.requireArguments()
                return AppContainer.parametersOf(
                    BundleArgs.getLong(bundle0, "session_id"),
                    BundleArgs.getBoolean(bundle0, "from_button_click")
                )
            }
            23 -> {
                // Returns the list stored in the mixer state at the time of the call.
                return (target as MixerViewModel).state.categoryItems
            }
            // Returns true only when the current text parses as an Int. For example, "30" gives
            // true, while "abc" or "3.5" give false.
            1 -> {
                val it: DataManagementUiState = target as DataManagementUiState
                val durationText = it.durationText.value
                return durationText.toIntOrNull() != null
            }
            else -> throw IllegalArgumentException("No branch for kind $switchingId")
        }
    }
}
