// Branches of ViewModelInitializer for kinds no file creates; kept out of the build (not-built.txt).
// Creators of the kept kinds: 0 RemoteConfigFragment, 2 SleepSettingsFragment, 9 DiscoverFragment, 11 ReorderWidgetsFragment,
// 17 PelleRexListFragment, 21 AlarmSoundsFragment, 22 FreeSoundsCongratsFragment, 23 app/ui/paywall/PaywallViewModel.kt,
// 25 GentleAwakeningFragment, 5 PersonalisationFragment, 29 (the else branch) SavedCustomSoundsFragment.
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.callback.FaqViewModel
import app.callback.FaqViewModelImpl
import app.debug.DataImportViewModel
import app.dependency.ActivityLookup
import app.dependency.LogOverviewFragment
import app.dependency.LogOverviewViewModel
import app.discover.DiscoverActions
import app.discover.DiscoverItemHolder
import app.discover.DiscoverViewModel
import app.dispatch2.LogYearFragment
import app.dispatch2.LogYearViewModel
import app.howtouse.HowToUseViewModel
import app.lambda.DispatchingLambda
import app.log.LogViewModel
import app.prirovel.PersonalGoalRepository
import app.preview.PreviewFallback
import app.profile.preferences.PreferencesProvider
import app.profile.preferences.PreferencesViewModel
import app.section.FollowUsFragment
import app.section.FollowUsViewModel
import app.sleep.notes.CreateSleepNoteFragment
import app.sleep.notes.SleepNoteCreateViewModel
import app.sleep.week.ActivityProvider
import app.sleep.week.LogWeekFragment
import app.sleep.week.LogWeekViewModel
import app.stats.LifetimeStatsViewModel
import app.wakeup.WakeUpSettingsFragment
import app.wakeup.WakeUpSettingsProvider
import app.wakeup.WakeUpViewModel
import alert.FeatureAlertFragment
import alert.FeatureAlertViewModel
import com.dorbenor.app.ui.log.month.view.MonthlyChartView
import com.dorbenor.app.ui.profile.calibration.ToneCalibrationFragment
import com.dorbenor.app.ui.profile.faq.FaqArticleFragment
import com.dorbenor.app.ui.profile.faq.FaqFragment
import com.dorbenor.app.ui.profile.howtouse.HowToUseFragment
import com.dorbenor.app.ui.profile.import_.DebugImportFragment
import com.dorbenor.app.ui.profile.preferences.PreferencesFragment
import com.dorbenor.app.ui.profile.stats.StatsFragment
import com.dorbenor.app.ui.sounds.SoundsMainFragment
import com.dorbenor.app.ui.sounds.SoundsViewModel
import app.concurrency.CoroutineLauncher
import org.koin.android.ext.android.getKoinScope as componentScope
import org.koin.viewmodel.resolveViewModel

/**
 * Chooses a branch by caseIndex, casts owner to the type that branch expects and holder to its
 * provider, and returns what the branch produces; an index with no branch gives null, and a
 * mismatched owner or holder type throws ClassCastException.
 */
internal fun ViewModelInitializer.invokeUnused(): Any? {
        return when (caseIndex) {
        1 -> with(owner as MonthlyChartView) {
            // runCatching turns a failed lookup into a Result, so the branch can decide below
            // whether to rethrow it or use the fallback.
            val result = runCatching { koin.c.d.a(PersonalGoalRepository::class, null, null) }
            // The holder is cast before the result is inspected, so a holder of another type fails
            // even when the lookup succeeded.
            val fallback = holder as PreviewFallback
            // Outside edit mode a failed lookup is rethrown; the layout preview uses the fallback.
            result.getOrElse { error ->
                if (!isInEditMode) throw error
                fallback.invoke()
            }
        }
        3 -> with(owner as ToneCalibrationFragment) {
            // The store belongs to the fragment the IndexedSupplier targets, so the view model is
            // scoped to that fragment and a repeat call with the same store and class gets the
            // instance already held there.
            val store = ((holder as IndexedSupplier).target as ToneCalibrationFragment).viewModelStore
            // The null arguments leave key, qualifier and parameters unset; componentScope()
            // supplies the fragment's Koin scope for the view model's dependencies.
            resolveViewModel(calibration.CalibrationViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        4 -> with(owner as WakeUpSettingsFragment) {
            // Here the store comes from the WakeUpSettingsProvider's owner instead of an
            // IndexedSupplier target.
            val store = (holder as WakeUpSettingsProvider).owner.viewModelStore
            resolveViewModel(WakeUpViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        6 -> with(owner as FaqArticleFragment) {
            val store = ((holder as IndexedSupplier).target as FaqArticleFragment).viewModelStore
            resolveViewModel(FaqViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        7 -> with(owner as FaqFragment) {
            val store = ((holder as IndexedSupplier).target as FaqFragment).viewModelStore
            // Case 7 asks for FaqViewModelImpl, not FaqViewModel as case 6 does, so the two are
            // resolved as separate classes.
            resolveViewModel(FaqViewModelImpl::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        8 -> with(owner as SoundsMainFragment) {
            val store = ((holder as IndexedSupplier).target as SoundsMainFragment).viewModelStore
            resolveViewModel(SoundsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        10 -> with(owner as DiscoverItemHolder) {
            // Launches work only when the holder has an item; a null item launches nothing, and in
            // both cases the branch yields Unit instead of a view model.
            item?.let { discoverItem ->
                val vm = (holder as DiscoverActions) as DiscoverViewModel
                // The coroutine runs in viewModelScope, so it is cancelled when the
                // DiscoverViewModel is cleared.
                CoroutineLauncher.launch(vm.viewModelScope, null, DispatchingLambda(15, vm, discoverItem, null, false), 3)
            }
            Unit
        }
        12 -> with(owner as HowToUseFragment) {
            val store = ((holder as IndexedSupplier).target as HowToUseFragment).viewModelStore
            resolveViewModel(HowToUseViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        13 -> with(owner as DebugImportFragment) {
            val store = ((holder as IndexedSupplier).target as DebugImportFragment).viewModelStore
            resolveViewModel(DataImportViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        14 -> with(owner as CreateSleepNoteFragment) {
            val store = ((holder as IndexedSupplier).target as CreateSleepNoteFragment).viewModelStore
            resolveViewModel(SleepNoteCreateViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        15 -> with(owner as LogWeekFragment) {
            // Both the store and the extras come from the activity, so every fragment of that
            // activity that resolves LogViewModel this way shares one instance; requireActivity
            // throws IllegalStateException when the fragment is not attached.
            val parent = (holder as ActivityProvider).owner.requireActivity()
            val store = parent.viewModelStore
            resolveViewModel(LogViewModel::class, store, null, parent.defaultViewModelCreationExtras, null, componentScope(), null)
        }
        16 -> with(owner as LogWeekFragment) {
            // The same fragment type under case 16 gets its own LogWeekViewModel from the provider
            // owner's store, not the activity's.
            val store = (holder as ActivityProvider).owner.viewModelStore
            resolveViewModel(LogWeekViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        18 -> with(owner as LogOverviewFragment) {
            // Activity-scoped like case 15: the store and extras come from the activity of the
            // ActivityLookup's owner.
            val parent = (holder as ActivityLookup).owner.requireActivity()
            val store = parent.viewModelStore
            resolveViewModel(LogOverviewViewModel::class, store, null, parent.defaultViewModelCreationExtras, null, componentScope(), null)
        }
        19 -> with(owner as FollowUsFragment) {
            val store = ((holder as IndexedSupplier).target as FollowUsFragment).viewModelStore
            resolveViewModel(FollowUsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        20 -> with(owner as PreferencesFragment) {
            // The store is taken from the PreferencesProvider's fragment.
            val store = (holder as PreferencesProvider).fragment.viewModelStore
            resolveViewModel(PreferencesViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        24 -> with(owner as StatsFragment) {
            val store = ((holder as IndexedSupplier).target as StatsFragment).viewModelStore
            resolveViewModel(LifetimeStatsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        26 -> with(owner as FeatureAlertFragment) {
            val store = ((holder as IndexedSupplier).target as FeatureAlertFragment).viewModelStore
            resolveViewModel(FeatureAlertViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        27 -> with(owner as LogYearFragment) {
            // Mirrors case 15 through app.dispatch2.ActivityProvider, a different type from the
            // imported app.sleep.week.ActivityProvider; with the same class, store and null key,
            // year and week screens in one activity get the same LogViewModel.
            val parent = (holder as app.dispatch2.ActivityProvider).fragment.requireActivity()
            val store = parent.viewModelStore
            resolveViewModel(LogViewModel::class, store, null, parent.defaultViewModelCreationExtras, null, componentScope(), null)
        }
        28 -> with(owner as LogYearFragment) {
            // The counterpart of case 16 for the year screen: a fragment-scoped LogYearViewModel,
            // taken from the provider fragment's own store.
            val store = (holder as app.dispatch2.ActivityProvider).fragment.viewModelStore
            resolveViewModel(app.dispatch2.LogYearViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        else -> null
        }
}
