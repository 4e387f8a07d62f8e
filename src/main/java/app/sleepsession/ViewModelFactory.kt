@file:OptIn(KoinInternalApi::class)

package app.sleepsession

import com.dorbenor.app.ui.renlefen.RenleFenViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

/**
 * Builds one view model per call, chosen by kind, from the store of whatever owner storeOwner
 * yields.
 */
class ViewModelFactory(
    private val owner: Fragment,
    private val storeOwner: () -> Any?,
    private val params: () -> Any?,
    private val kind: Int,
) : () -> Any {

    /**
     * Kinds map one to one; the kinds whose creators aren't built yet wait in ViewModelFactoryPending.kt,
     * any other value throws.
     */
    override fun invoke(): Any = when (kind) {
        // Callers cast the result to the class for their kind, so renumbering these branches
        // breaks those casts.
        0 -> create(SessionDeleteViewModel::class)
        1 -> create(RenleFenViewModel::class)
        4 -> create(app.help.ui.SleepRatingViewModel::class)
        9 -> create(app.track.TrackViewModel::class)
        11 -> create(app.ui.logoptions.LogOptionsViewModel::class)
        12 -> create(app.callbacks2.ChartViewModel::class)
        7 -> create(app.tortavio.SoundsViewModel::class)
        8 -> create(app.lambda2.SoundscapeMixerViewModel::class)
        10 -> create(app.ui.dailywavescape.BelmeniaViewModel::class)
        13 -> create(app.paywall.PaywallViewModel::class)
        else -> throw IllegalArgumentException("No view model for kind $kind")
    }

    // Resolves the view model from the store of the produced owner, scoped to the fragment
    private fun <T : ViewModel> create(cls: KClass<T>): T = resolveViewModel(
        cls,
        (storeOwner() as ViewModelStoreOwner).viewModelStore,
        null,
        owner.defaultViewModelCreationExtras,
        null,
        a.a_2.u(owner),
        { params() as org.koin.core.parameter.ParametersHolder },
    )
}
