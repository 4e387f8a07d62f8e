/*
 * Resolves one Koin view model on demand for a screen, with the branch chosen by caseIndex each
 * time the object is invoked as a function. Each branch casts owner to a concrete screen type and
 * uses the target of holder as the owner of the view model store. It then calls resolveViewModel
 * with creation extras and a Koin scope taken from owner. Both owner and holder's target must be
 * of the type the chosen branch expects, or the casts throw ClassCastException.
 */
@file:OptIn(KoinInternalApi::class)
package app.ui.screens

import app.pellerex.PelleRexViewModel
import com.dorbenor.app.ui.pellerex.list.PelleRexListFragment
import com.dorbenor.app.ui.sounds.SoundsViewModel
import org.koin.android.ext.android.getKoinScope as componentScope
import org.koin.viewmodel.resolveViewModel
import app.ui.screens.SettingsViewModel as ApiService
import com.dorbenor.app.ui.debug.remoteconfig.RemoteConfigFragment
import app.alarm.AlarmViewModel
import app.alarm.SleepSettingsFragment
import org.koin.core.annotation.KoinInternalApi
import app.coroutine.ReorderWidgetsFragment
import app.coroutine.ReorderWidgetsViewModel
import com.dorbenor.app.ui.sounds.saved.SavedCustomSoundsFragment
import com.dorbenor.app.ui.sounds.alarm.AlarmSoundsFragment
import app.alarm.sounds.SoundCategoryViewModel
import app.ui.freesounds.FreeSoundsViewModel
import app.ui.freesounds.FreeSoundsCongratsFragment
import com.dorbenor.app.ui.sounds.gentleawakening.GentleAwakeningFragment
import app.settings2.MixerViewModel as GentleAwakeningViewModel
import app.discover.DiscoverViewModel
import com.dorbenor.app.ui.discover.DiscoverFragment
import app.dependency.LogOverviewViewModel
import app.ui.paywall.PaywallViewModel
import app.prirovel.PersonalisationFragment
import app.prirovel.PriroVelViewModel

/**
 * Deferred initializer shared by several screens; [caseIndex] selects which
 * view model or dependency is resolved for [owner].
 */
class ViewModelInitializer(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any,
    @JvmField val holder: Any,
) : () -> Any? {
    /**
     * The result is typed Any?, so callers must cast it to the view model class of the branch they
     * configured. For example, caseIndex 11 yields a ReorderWidgetsViewModel and caseIndex 0 a
     * SettingsViewModel.
     */
    override fun invoke(): Any? = when (caseIndex) {
        2 -> with(owner as SleepSettingsFragment) {
            // The store comes from holder's target rather than from owner, so the object the
            // holder points to decides which store keeps the instance across repeated invocations.
            val store = ((holder as IndexedSupplier).target as SleepSettingsFragment).viewModelStore
            // Key, qualifier and parameters are passed as null, so the view model is looked up by
            // class alone. The default extras and the component scope are read from owner through
            // the with receiver.
            resolveViewModel(AlarmViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        11 -> with(owner as ReorderWidgetsFragment) {
            val store = ((holder as IndexedSupplier).target as ReorderWidgetsFragment).viewModelStore
            resolveViewModel(ReorderWidgetsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        0 -> with(owner as RemoteConfigFragment) {
            val store = ((holder as IndexedSupplier).target as RemoteConfigFragment).viewModelStore
            resolveViewModel(ApiService::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        17 -> with(owner as PelleRexListFragment) {
            val store = ((holder as IndexedSupplier).target as PelleRexListFragment).viewModelStore
            resolveViewModel(PelleRexViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        22 -> with(owner as FreeSoundsCongratsFragment) {
            val store = ((holder as IndexedSupplier).target as FreeSoundsCongratsFragment).viewModelStore
            resolveViewModel(FreeSoundsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        21 -> with(owner as AlarmSoundsFragment) {
            val store = ((holder as IndexedSupplier).target as AlarmSoundsFragment).viewModelStore
            resolveViewModel(SoundCategoryViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        9 -> with(owner as DiscoverFragment) {
            val store = ((holder as IndexedSupplier).target as DiscoverFragment).viewModelStore
            resolveViewModel(DiscoverViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        25 -> with(owner as GentleAwakeningFragment) {
            val store = ((holder as IndexedSupplier).target as GentleAwakeningFragment).viewModelStore
            resolveViewModel(GentleAwakeningViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        23 -> with(owner as PaywallViewModel) {
            // Unlike the other branches, this one resolves against the activity returned by
            // requireActivity on the target. Any other resolution of LogOverviewViewModel against
            // that same activity store therefore shares one instance.
            val parent = ((holder as IndexedSupplier).target as PaywallViewModel).requireActivity()
            val store = parent.viewModelStore
            // Creation extras are taken from the activity as well, to match the activity store;
            // only the Koin scope still comes from owner.
            resolveViewModel(LogOverviewViewModel::class, store, null, parent.defaultViewModelCreationExtras, null, componentScope(), null)
        }
        5 -> with(owner as PersonalisationFragment) {
            val store = ((holder as IndexedSupplier).target as PersonalisationFragment).viewModelStore
            resolveViewModel(PriroVelViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        else -> with(owner as SavedCustomSoundsFragment) {
            // Every caseIndex not listed above lands here, including unexpected values, and is
            // treated as the saved custom sounds screen resolving app.lorsazo.SoundsViewModel.
            val store = ((holder as IndexedSupplier).target as SavedCustomSoundsFragment).viewModelStore
            resolveViewModel(app.lorsazo.SoundsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
    }
}
