// Branches of ViewModelLazyFactory for kinds no file creates; kept out of the build (not-built.txt).
// Creators of the kept kinds: 1 com/dorbenor/app/ui/profile/themes/ThemesFragment.kt, 7 app/referral/ReferralAlertFragment.kt,
// 8 com/dorbenor/app/ui/subscription/SubscriptionSuccessActivity.kt; the else branch (kind 29,
// com/dorbenor/app/ui/settings/tone/ToneSettingsFragment.kt) stays. Pending kinds: ViewModelLazyFactoryPending.kt.
package app.logs

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.common.OwnerProducer
import app.conversions.pixelsToLength
import app.di.componentScope
import app.editor.EditorFragment
import app.editor.EditorOwnerProducer
import app.editor.EditorViewModel
import app.insightitems.InsightItem
import app.insights.InsightsListViewModel
import app.insights.OpenArticleEvent
import app.logdetail.LogDetailFragment
import app.logdetail.LogDetailOwnerProducer
import app.logdetail.LogDetailViewModel
import app.logshared.SharedLogViewModel
import app.me.MeOwnerProducer
import app.me.MeViewModel
import app.observable.ObservableList
import app.onboarding.OnboardingViewModel
import app.relax.RelaxViewModel
import app.reminders.ReminderFragment
import app.reminders.ReminderOwnerProducer
import app.bedtime.reminder.ReminderViewModel
import app.setup.OnboardingParameters
import app.sizing.SizeCalculator
import app.sounds.SoundsFragment
import app.sounds.SoundsViewModel
import app.tortavio.ScreenFactory as FragmentProducer
import app.survey.SurveyFragment
import app.survey.SurveyViewModel
import app.tracking.NightTimeTracker
import app.tracking.TrackerParameters
import app.units.Length
import app.units.PixelDensity
import org.koin.viewmodel.resolveViewModel
import com.dorbenor.app.sleeptracking.NightTimeService
import com.dorbenor.app.ui.log.LogFragment
import com.dorbenor.app.ui.me.MeFragment
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.relax.RelaxFragment

            /**
             * Kind 0 takes the store and the creation extras from the activity of the holder's
             * LogYearFragment, so the LogViewModel lives as long as that activity and is the one
             * instance that every resolve with that store and class gets; the Koin scope still
             * comes from the owner fragment.
             */
            0 -> {
                val fragment = owner as LogYearFragment
                val activity = ((holder as OwnerProducer).fragment as LogYearFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(LogViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            /**
             * Kind 5 creates nothing: it posts an OpenArticleEvent with the item's article id to
             * the view model's events and gives back Unit.
             */
            5 -> {
                val viewModel = owner as InsightsListViewModel
                val item = holder as InsightItem
                viewModel.events.post(OpenArticleEvent(item.article.id))
                Unit
            }
            /**
             * Kind 9 gets the NightTimeTracker from the service's component scope, handing it the
             * tracker parameters.
             */
            9 -> {
                val service = owner as NightTimeService
                val parameters = holder as TrackerParameters
                componentScope(service).get(NightTimeTracker::class, null, parameters)
            }
            /**
             * Kinds 10, 11, 15, 20, 24, 25 and 28 take the store from the holder's fragment and
             * the extras and the scope from the owner fragment, so each view model belongs to that
             * fragment's store and is cleared with it; key and qualifier are null, so that store
             * holds one instance per class.
             */
            10 -> {
                val fragment = owner as MeFragment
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
            /**
             * Kinds 13 and 27 both resolve SharedLogViewModel from an activity's store with no
             * key, so a LogFragment and a LogDetailFragment in the same activity get the same
             * instance and share its state.
             */
            13 -> {
                val fragment = owner as LogFragment
                val activity = ((holder as FragmentProducer).fragment as LogFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(SharedLogViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            15 -> {
                val fragment = owner as RelaxFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as RelaxFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(RelaxViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            /**
             * Kind 18 gives a Length of 65% of the size that b() reports for the box: an available
             * 200 gives 130, and a NaN size stays NaN.
             */
            18 -> {
                val available = (owner as BoxWithConstraintsScope).b()
                holder as SizeCalculator
                // 65% of the available size, keeping an unspecified (NaN) size unspecified
                val scaled = available * 0.65f
                val size = if (scaled.isNaN()) Float.NaN else scaled
                Length(size)
            }
            20 -> {
                val fragment = owner as SurveyFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as SurveyFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(SurveyViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            /**
             * Kind 22 turns the largest value in the list into a Length through pixelsToLength at
             * the holder's density, so the result follows the biggest entry alone.
             */
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val size = pixelsToLength((owner as ObservableList<Int>).max(), holder as PixelDensity)
                Length(size)
            }
            /**
             * Kind 23 is the only branch here that hands parameters to resolveViewModel; the
             * onboarding view model uses the activity's own store, extras and scope.
             */
            23 -> {
                val activity = owner as OnboardingActivity
                val parameters = holder as OnboardingParameters
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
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
            /**
             * Kind 27 and kind 28 differ only in store: the same LogDetailFragment gets the shared
             * log view model from its activity and its own LogDetailViewModel from its fragment
             * store.
             */
            27 -> {
                val fragment = owner as LogDetailFragment
                val activity = (holder as LogDetailOwnerProducer).fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(SharedLogViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            28 -> {
                val fragment = owner as LogDetailFragment
                val viewModelStore = (holder as LogDetailOwnerProducer).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(LogDetailViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
