package app.ui.screens

import androidx.lifecycle.c1_2
import app.alarm.AlarmViewModel
import app.alarm.SleepSettingsFragment
import app.alarm.sounds.SoundCategoryViewModel
import app.callback.FaqViewModel
import app.callback.FaqViewModelImpl
import app.coroutine.ReorderWidgetsFragment
import app.coroutine.ReorderWidgetsViewModel
import app.debug.DataImportViewModel
import app.dependency.ActivityLookup
import app.dependency.LogOverviewFragment
import app.dependency.LogOverviewViewModel
import app.discover.DiscoverActions
import app.discover.DiscoverItemHolder
import app.discover.DiscoverViewModel
import app.dispatch2.LogYearFragment
import app.dispatch2.LogYearViewModel
import app.pellerex.PelleRexViewModel
import app.howtouse.HowToUseViewModel
import app.lambda.DispatchingLambda
import app.log.LogViewModel
import app.prirovel.PersonalGoalRepository
import app.prirovel.PriroVelViewModel
import app.prirovel.PersonalisationFragment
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
import app.ui.freesounds.FreeSoundsCongratsFragment
import app.ui.freesounds.FreeSoundsViewModel
import app.paywall.PaywallFragment
import app.wakeup.WakeUpSettingsFragment
import app.wakeup.WakeUpSettingsProvider
import app.wakeup.WakeUpViewModel
import alert.FeatureAlertFragment
import alert.FeatureAlertViewModel
import com.dorbenor.app.ui.debug.remoteconfig.RemoteConfigFragment
import com.dorbenor.app.ui.discover.DiscoverFragment
import com.dorbenor.app.ui.pellerex.list.PelleRexListFragment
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
import com.dorbenor.app.ui.sounds.alarm.AlarmSoundsFragment
import com.dorbenor.app.ui.sounds.gentleawakening.GentleAwakeningFragment
import com.dorbenor.app.ui.sounds.saved.SavedCustomSoundsFragment
import app.settings2.GentleAwakeningViewModel
import app.concurrency.CoroutineLauncher
import org.koin.android.ext.android.getKoinScope as componentScope
import org.koin.viewmodel.resolveViewModel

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
     * The index picks both the cast types and the view model class, so the index and the
     * owner/holder passed at construction must match; a mismatch throws ClassCastException here.
     * Any index outside 0..28 falls through to the last branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> with(owner as RemoteConfigFragment) {
            // The store comes from the holder's target, while the creation extras come from owner
            // through the receiver; both must be the same fragment or the view model is scoped to
            // one and built with the other's arguments. Fragment.getViewModelStore throws
            // IllegalStateException when the fragment is not attached, so invoke only after
            // attachment.
            val store = ((holder as IndexedSupplier).target as RemoteConfigFragment).viewModelStore
            resolveViewModel(ApiService::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        1 -> with(owner as MonthlyChartView) {
            // runCatching captures any throwable from the lookup, not only a missing definition,
            // so every failure reaches the edit-mode check below.
            val result = runCatching { koin.c.d.a(PersonalGoalRepository::class, null, null) }
            // Cast before the result is inspected, so holder must be a PreviewFallback even when
            // the lookup succeeds.
            val fallback = holder as PreviewFallback
            // Outside edit mode a failed lookup is rethrown; the layout preview uses the fallback.
            result.getOrElse { error ->
                if (!isInEditMode) throw error
                fallback.invoke()
            }
        }
        2 -> with(owner as SleepSettingsFragment) {
            val store = ((holder as IndexedSupplier).target as SleepSettingsFragment).viewModelStore
            resolveViewModel(AlarmViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        3 -> with(owner as ToneCalibrationFragment) {
            val store = ((holder as IndexedSupplier).target as ToneCalibrationFragment).viewModelStore
            resolveViewModel(calibration.CalibrationViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        4 -> with(owner as WakeUpSettingsFragment) {
            val store = (holder as WakeUpSettingsProvider).owner.viewModelStore
            resolveViewModel(WakeUpViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        5 -> with(owner as PersonalisationFragment) {
            val store = ((holder as IndexedSupplier).target as PersonalisationFragment).viewModelStore
            resolveViewModel(PriroVelViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        6 -> with(owner as FaqArticleFragment) {
            val store = ((holder as IndexedSupplier).target as FaqArticleFragment).viewModelStore
            resolveViewModel(FaqViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        7 -> with(owner as FaqFragment) {
            val store = ((holder as IndexedSupplier).target as FaqFragment).viewModelStore
            resolveViewModel(FaqViewModelImpl::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        8 -> with(owner as SoundsMainFragment) {
            val store = ((holder as IndexedSupplier).target as SoundsMainFragment).viewModelStore
            resolveViewModel(SoundsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        9 -> with(owner as DiscoverFragment) {
            val store = ((holder as IndexedSupplier).target as DiscoverFragment).viewModelStore
            resolveViewModel(DiscoverViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        10 -> with(owner as DiscoverItemHolder) {
            // A null item launches nothing; the branch still returns Unit rather than null in both
            // cases.
            item?.let { discoverItem ->
                val vm = (holder as DiscoverActions) as DiscoverViewModel
                // The work runs in the view model's own scope, so it is cancelled when that view
                // model is cleared, not when this holder is recycled.
                CoroutineLauncher.launch(c1_2.k(vm), null, DispatchingLambda(15, vm, discoverItem, null, false), 3)
            }
            Unit
        }
        11 -> with(owner as ReorderWidgetsFragment) {
            val store = ((holder as IndexedSupplier).target as ReorderWidgetsFragment).viewModelStore
            resolveViewModel(ReorderWidgetsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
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
            // requireActivity throws IllegalStateException if the fragment is not attached yet.
            val parent = (holder as ActivityProvider).owner.requireActivity()
            val store = parent.viewModelStore
            // Store and extras both come from the activity, so this LogViewModel is
            // activity-scoped and outlives this fragment; case 16 for the same fragment type is
            // fragment-scoped instead.
            resolveViewModel(LogViewModel::class, store, null, parent.defaultViewModelCreationExtras, null, componentScope(), null)
        }
        16 -> with(owner as LogWeekFragment) {
            // Same fragment type as case 15, but scoped to the fragment's own store.
            val store = (holder as ActivityProvider).owner.viewModelStore
            resolveViewModel(LogWeekViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        17 -> with(owner as PelleRexListFragment) {
            val store = ((holder as IndexedSupplier).target as PelleRexListFragment).viewModelStore
            resolveViewModel(PelleRexViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        18 -> with(owner as LogOverviewFragment) {
            // Activity-scoped: store and creation extras are both taken from the host activity,
            // and requireActivity throws if the fragment is detached.
            val parent = (holder as ActivityLookup).owner.requireActivity()
            val store = parent.viewModelStore
            resolveViewModel(LogOverviewViewModel::class, store, null, parent.defaultViewModelCreationExtras, null, componentScope(), null)
        }
        19 -> with(owner as FollowUsFragment) {
            val store = ((holder as IndexedSupplier).target as FollowUsFragment).viewModelStore
            resolveViewModel(FollowUsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        20 -> with(owner as PreferencesFragment) {
            val store = (holder as PreferencesProvider).fragment.viewModelStore
            resolveViewModel(PreferencesViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        21 -> with(owner as AlarmSoundsFragment) {
            val store = ((holder as IndexedSupplier).target as AlarmSoundsFragment).viewModelStore
            resolveViewModel(SoundCategoryViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        22 -> with(owner as FreeSoundsCongratsFragment) {
            val store = ((holder as IndexedSupplier).target as FreeSoundsCongratsFragment).viewModelStore
            resolveViewModel(FreeSoundsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        23 -> with(owner as PaywallFragment) {
            // Resolves LogOverviewViewModel against the activity store, the same class and scope
            // as case 18, with the activity's extras rather than the fragment's.
            val parent = ((holder as IndexedSupplier).target as PaywallFragment).requireActivity()
            val store = parent.viewModelStore
            resolveViewModel(LogOverviewViewModel::class, store, null, parent.defaultViewModelCreationExtras, null, componentScope(), null)
        }
        24 -> with(owner as StatsFragment) {
            val store = ((holder as IndexedSupplier).target as StatsFragment).viewModelStore
            resolveViewModel(LifetimeStatsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        25 -> with(owner as GentleAwakeningFragment) {
            val store = ((holder as IndexedSupplier).target as GentleAwakeningFragment).viewModelStore
            resolveViewModel(GentleAwakeningViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        26 -> with(owner as FeatureAlertFragment) {
            val store = ((holder as IndexedSupplier).target as FeatureAlertFragment).viewModelStore
            resolveViewModel(FeatureAlertViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        27 -> with(owner as LogYearFragment) {
            // Activity-scoped like case 15; requireActivity throws if the fragment is detached.
            val parent = (holder as app.dispatch2.ActivityProvider).fragment.requireActivity()
            val store = parent.viewModelStore
            resolveViewModel(LogViewModel::class, store, null, parent.defaultViewModelCreationExtras, null, componentScope(), null)
        }
        28 -> with(owner as LogYearFragment) {
            // Fragment-scoped counterpart of case 27 for the same fragment type.
            val store = (holder as app.dispatch2.ActivityProvider).fragment.viewModelStore
            resolveViewModel(app.dispatch2.LogYearViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
        else -> with(owner as SavedCustomSoundsFragment) {
            val store = ((holder as IndexedSupplier).target as SavedCustomSoundsFragment).viewModelStore
            resolveViewModel(app.lorsazo.SoundsViewModel::class, store, null, defaultViewModelCreationExtras, null, componentScope(), null)
        }
    }
}
