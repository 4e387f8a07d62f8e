package oa

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import i1.j

/** Density conversions at the composer's place, under the short names that the tree's bodies call. */
object e_2 {
    /** A length in pixels as a Dp, with the current LocalDensity. */
    @JvmStatic
    fun V(px: Float, composer: Composer): Dp = with(composer.j(LocalDensity) as Density) { px.toDp() }

    /** The creation extras of [owner]'s default view-model factory, or none. */
    @JvmStatic
    fun x(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.viewmodel.CreationExtras =
        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else androidx.lifecycle.viewmodel.CreationExtras.Empty
}
