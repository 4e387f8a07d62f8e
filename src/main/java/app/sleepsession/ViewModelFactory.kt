package app.sleepsession

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.callbacks.RecordingViewModel
import app.callbacks2.ChartViewModel
import app.pellerex.PelleRexViewModel
import app.help.ui.SleepRatingViewModel
import app.lambda2.SoundscapeMixerViewModel
import app.options.OptionsViewModel
import app.paywall.PaywallViewModel
import app.tortavio.SoundsViewModel
import app.speech2.SpeechGoalViewModel
import app.track.TrackViewModel
import app.ui.dailywavescape.BelmeniaViewModel
import app.ui.flow.SessionViewModel
import app.ui.logoptions.LogOptionsViewModel
import app.upgrade.UpgradeViewModel
import com.dorbenor.app.ui.permission.mic.MicPermissionViewModel
import com.dorbenor.app.ui.placement.PlacementViewModel
import com.dorbenor.app.ui.renlefen.RenleFenViewModel
import kotlin.reflect.KClass

/**
 * Builds one view model per call, chosen by kind, from the store of whatever owner storeOwner
 * yields.
 */
class ViewModelFactory(
    private val owner: Fragment,
    private val storeOwner: () -> Any,
    private val params: () -> Any,
    private val kind: Int,
) : () -> Any {

    /**
     * Kinds 0 to 16 map one to one; any other value, including negatives, falls through to
     * SpeechGoalViewModel.
     */
    override fun invoke(): Any = when (kind) {
        // Callers cast the result to the class for their kind, so renumbering these branches
        // breaks those casts.
        0 -> create(SessionDeleteViewModel::class)
        1 -> create(RenleFenViewModel::class)
        2 -> create(SessionViewModel::class)
        3 -> create(RecordingViewModel::class)
        4 -> create(SleepRatingViewModel::class)
        5 -> create(OptionsViewModel::class)
        6 -> create(PelleRexViewModel::class)
        7 -> create(SoundsViewModel::class)
        8 -> create(SoundscapeMixerViewModel::class)
        9 -> create(TrackViewModel::class)
        10 -> create(BelmeniaViewModel::class)
        11 -> create(LogOptionsViewModel::class)
        12 -> create(ChartViewModel::class)
        13 -> create(PaywallViewModel::class)
        14 -> create(MicPermissionViewModel::class)
        15 -> create(UpgradeViewModel::class)
        16 -> create(PlacementViewModel::class)
        else -> create(SpeechGoalViewModel::class)
    }

    // Resolves the view model from the store of the produced owner, scoped to the fragment
    private fun <T : ViewModel> create(cls: KClass<T>): T = ot.c_2.M(
        cls,
        (storeOwner() as ViewModelStoreOwner).viewModelStore,
        null,
        owner.defaultViewModelCreationExtras,
        null,
        a.a_2.u(owner),
        params,
    )
}
