package app.logs

import androidx.compose.foundation.layout.c_2

import app.account.AccountFragment
import app.account.AccountViewModel
import app.article.ArticleViewModel
import app.audiofiles.AudioFilesOwnerProducer
import app.audiofiles.AudioFilesViewModel
import app.common.OwnerProducer
import app.conversions.pixelsToLength
import app.debug2.DebugViewModel
import app.di.componentScope
import app.editor.EditorFragment
import app.editor.EditorOwnerProducer
import app.editor.EditorViewModel
import app.goals.GoalsFragment
import app.goals.GoalsViewModel
import app.insightitems.InsightItem
import app.insights.InsightsListViewModel
import app.insights.OpenArticleEvent
import app.logdetail.LogDetailFragment
import app.logdetail.LogDetailOwnerProducer
import app.logdetail.LogDetailViewModel
import app.logpage.LogPageFragment
import app.logshared.SharedLogViewModel
import app.me.MeOwnerProducer
import app.me.MeViewModel
import app.observable.ObservableList
import app.onboarding.OnboardingViewModel
import app.relax.RelaxViewModel
import app.reminders.BedtimeReminderEditorViewModel
import app.reminders.ReminderFragment
import app.reminders.ReminderOwnerProducer
import app.bedtime.reminder.ReminderViewModel
import settings.SettingsViewModel
import app.setup.OnboardingParameters
import app.sizing.SizeCalculator
import app.sounds.SoundsFragment
import app.sounds.SoundsViewModel
import app.subscription.FragmentProducer
import app.subscription.SubscriptionFragment
import app.subscription.SubscriptionSuccessParameters
import app.subscription.SubscriptionViewModel
import app.subscription.SuccessViewModel as SubscriptionSuccessViewModel
import app.survey.SurveyFragment
import app.survey.SurveyViewModel
import app.themes.ThemesViewModel
import app.toneonboarding.ToneOnboardingViewModel
import app.tonesettings.ToneSettingsViewModel
import app.tracking.NightTimeTracker
import app.tracking.TrackerParameters
import app.tracklist.TrackListViewModel
import app.units.Length
import app.units.PixelDensity
import app.viewmodel.resolveViewModel

import com.dorbenor.app.sleeptracking.NightTimeService
import com.dorbenor.app.ui.insights.article.InsightsArticleFragment
import com.dorbenor.app.ui.insights.list.InsightsListFragment
import com.dorbenor.app.ui.log.LogFragment
import com.dorbenor.app.ui.me.MeFragment
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.profile.themes.ThemesFragment
import com.dorbenor.app.ui.relax.RelaxFragment
import com.dorbenor.app.ui.settings.SettingsFragment
import com.dorbenor.app.ui.settings.audiofiles.AudioFilesFragment
import com.dorbenor.app.ui.settings.debug.DebugFragment
import com.dorbenor.app.ui.settings.reminder.BedtimeReminderEditorFragment
import com.dorbenor.app.ui.settings.tone.ToneSettingsFragment
import com.dorbenor.app.ui.subscription.SubscriptionSuccessActivity
import com.dorbenor.app.ui.toneonboarding.ToneOnboardingFragment
import com.dorbenor.app.ui.track.list.TrackListViewFragment

/**
 * Lazily produces a value selected by [type]: mostly view models resolved from the
 * owner's (or its activity's) store, plus a few derived sizes and an item-click action.
 */
class ViewModelLazyFactory(
    private val type: Int,
    private val owner: Any,
    private val holder: Any
) : () -> Any {
    /**
     * Each branch casts owner and holder to the types that branch needs. If a type is paired with
     * the wrong objects, the first access of the lazy value throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val fragment = owner as LogYearFragment
                // The store and extras come from the activity, not the fragment. LogYearFragment
                // therefore gets the same LogViewModel instance as LogPageFragment in type 6.
                // requireActivity throws if the producer's fragment is not attached.
                val activity = ((holder as OwnerProducer).fragment as LogYearFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                // Only the scope comes from the fragment here. The store that owns the instance is
                // the activity's.
                val scope = componentScope(fragment)
                resolveViewModel(LogViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            1 -> {
                val fragment = owner as ThemesFragment
                // Fragment store: this view model is kept only as long as this fragment's store,
                // and is not shared with sibling fragments.
                val viewModelStore = ((holder as OwnerProducer).fragment as ThemesFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(ThemesViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            2 -> {
                val fragment = owner as SubscriptionFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as SubscriptionFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(SubscriptionViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            3 -> {
                val fragment = owner as InsightsArticleFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as InsightsArticleFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(ArticleViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            4 -> {
                val fragment = owner as InsightsListFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as InsightsListFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(InsightsListViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            5 -> {
                val viewModel = owner as InsightsListViewModel
                val item = holder as InsightItem
                // This branch resolves no view model. Reading the value posts an event carrying
                // the clicked item's article id, and the lazy value is Unit.
                viewModel.events.post(OpenArticleEvent(item.article.id))
                Unit
            }
            6 -> {
                val fragment = owner as LogPageFragment
                val activity = ((holder as FragmentProducer).fragment as LogPageFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(LogViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            7 -> {
                val fragment = owner as AccountFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as AccountFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(AccountViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            8 -> {
                val activity = owner as SubscriptionSuccessActivity
                // Here the holder carries creation parameters, not an owner producer. Those
                // parameters are the last argument to resolveViewModel.
                val parameters = holder as SubscriptionSuccessParameters
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                // Activity-level store and scope: the view model is tied to this activity, not to
                // a fragment.
                val scope = componentScope(activity)
                resolveViewModel(SubscriptionSuccessViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            9 -> {
                val service = owner as NightTimeService
                val parameters = holder as TrackerParameters
                // No view model store is involved. The tracker is taken straight from the
                // service's component scope, with the parameters from the holder.
                componentScope(service).get(NightTimeTracker::class, null, parameters)
            }
            10 -> {
                val fragment = owner as MeFragment
                // MeOwnerProducer already exposes a typed fragment, so no second cast is needed.
                // The same holds for the other dedicated producer types below.
                val viewModelStore = (holder as MeOwnerProducer).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(MeViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            11 -> {
                val fragment = owner as SoundsFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as SoundsFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(SoundsViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            12 -> {
                val fragment = owner as ToneOnboardingFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as ToneOnboardingFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(ToneOnboardingViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            13 -> {
                val fragment = owner as LogFragment
                // Activity store: SharedLogViewModel is one instance shared by LogFragment and
                // LogDetailFragment (type 27).
                val activity = ((holder as FragmentProducer).fragment as LogFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(SharedLogViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            14 -> {
                val fragment = owner as GoalsFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as GoalsFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(GoalsViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            15 -> {
                val fragment = owner as RelaxFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as RelaxFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(RelaxViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            16 -> {
                val fragment = owner as SettingsFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as SettingsFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(SettingsViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            17 -> {
                val fragment = owner as TrackListViewFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as TrackListViewFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(TrackListViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            18 -> {
                // The holder cast only checks its type. The size comes from the owner alone.
                val available = (owner as c_2).b()
                holder as SizeCalculator
                // 65% of the available size, keeping an unspecified (NaN) size unspecified
                val scaled = available * 0.65f
                // For an available size of 200, the result is Length(130).
                val size = if (scaled.isNaN()) Float.NaN else scaled
                Length(size)
            }
            19 -> {
                val fragment = owner as AudioFilesFragment
                val viewModelStore = (holder as AudioFilesOwnerProducer).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(AudioFilesViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            20 -> {
                val fragment = owner as SurveyFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as SurveyFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(SurveyViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            21 -> {
                val fragment = owner as DebugFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as DebugFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(DebugViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val size = pixelsToLength((owner as ObservableList<Int>).max(), holder as PixelDensity)
                Length(size)
            }
            23 -> {
                val activity = owner as OnboardingActivity
                val parameters = holder as OnboardingParameters
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                // Scope and store both come from the onboarding activity. The holder supplies
                // creation parameters, as in type 8.
                val scope = componentScope(activity)
                resolveViewModel(OnboardingViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            24 -> {
                val fragment = owner as EditorFragment
                val viewModelStore = (holder as EditorOwnerProducer).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(EditorViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            25 -> {
                val fragment = owner as ReminderFragment
                val viewModelStore = (holder as ReminderOwnerProducer).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(ReminderViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            26 -> {
                val fragment = owner as BedtimeReminderEditorFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as BedtimeReminderEditorFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(BedtimeReminderEditorViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            27 -> {
                val fragment = owner as LogDetailFragment
                // Activity store, the same as type 13, so the detail screen shares the log
                // screen's SharedLogViewModel instance.
                val activity = (holder as LogDetailOwnerProducer).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(SharedLogViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            28 -> {
                val fragment = owner as LogDetailFragment
                // Unlike type 27, this is fragment-scoped. One LogDetailFragment therefore holds
                // both a shared view model and a private one.
                val viewModelStore = (holder as LogDetailOwnerProducer).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(LogDetailViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            else -> {
                // Every type outside 0 to 28 ends here. An unknown type resolves the tone settings
                // view model, provided the casts below succeed.
                val fragment = owner as ToneSettingsFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as ToneSettingsFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(ToneSettingsViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
        }
    }
}
