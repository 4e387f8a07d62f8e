/*
 * Resolves one Koin view model for a screen picked by the constructor type. Owner is that screen,
 * and holder supplies the view model store, except for type 8, where holder carries the creation
 * parameters. Each branch casts owner to its screen class, takes the store from holder's fragment
 * and the creation extras and component scope from owner, then calls resolveViewModel with no key
 * or qualifier. The store decides reuse, so a later invocation against the same store gets the
 * instance already kept there. The opt-in allows the use of Koin declarations marked
 * KoinInternalApi.
 */
@file:OptIn(KoinInternalApi::class)
package app.logs

import app.referral.ReferralAlertFragment as AccountFragment
import app.referral.ReferralAlertViewModel as AccountViewModel
import app.common.OwnerProducer
import app.audiofiles.AudioFilesFragmentProvider as AudioFilesOwnerProducer
import app.audiofiles.DebugAudioViewModel as AudioFilesViewModel
import app.debug2.DebugViewModel
import app.di.componentScope
import app.tortavio.ScreenFactory as FragmentProducer
import app.subscription.SubscriptionSuccessParameters
import app.subscription.SuccessViewModel as SubscriptionSuccessViewModel
import app.themes.ThemesViewModel
import app.insights.InsightArticleViewModel as ArticleViewModel
import app.insights2.InsightsViewModel as InsightsListViewModel
import org.koin.viewmodel.resolveViewModel
import app.screens.SoundCheckViewModel as ToneOnboardingViewModel
import app.sleep.soundcheck.SoundCheckViewModel as ToneSettingsViewModel
import com.dorbenor.app.ui.settings.tone.ToneSettingsFragment
import com.dorbenor.app.ui.toneonboarding.ToneOnboardingFragment
import org.koin.core.annotation.KoinInternalApi
import com.dorbenor.app.ui.track.list.TrackListViewFragment
import sessionlog.LogListViewModel as TrackListViewModel

import com.dorbenor.app.ui.profile.themes.ThemesFragment
import com.dorbenor.app.ui.insights.article.InsightsArticleFragment
import com.dorbenor.app.ui.insights.list.InsightsListFragment
import com.dorbenor.app.ui.subscription.SubscriptionSuccessActivity
import com.dorbenor.app.ui.settings.debug.DebugFragment
import com.dorbenor.app.ui.settings.SettingsFragment
import settings.SettingsViewModel
import com.dorbenor.app.ui.settings.audiofiles.AudioFilesFragment
import com.dorbenor.app.ui.settings.reminder.BedtimeReminderEditorFragment
import app.tortavio.LorsaZoPickerFragment
import app.tortavio.LorsaZoViewModel2
import app.bedtime.reminder.ReminderEditorViewModel as BedtimeReminderEditorViewModel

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
     * Nothing checks type against owner or holder first, so a branch fails with a cast exception
     * when either isn't the class it expects.
     */
    override fun invoke(): Any {
        // Branches are tried in the order written, not in numeric order. Any type without its own
        // branch, such as 0 or 5, falls through to the tone-settings branch at the end.
        return when (type) {
            1 -> {
                val fragment = owner as ThemesFragment
                // Here holder is an OwnerProducer rather than a ScreenFactory. Its fragment is
                // still cast to ThemesFragment, so a null or different target fails at this line.
                val viewModelStore = ((holder as OwnerProducer).fragment as ThemesFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                // The store comes from holder's target, while the extras and scope come from
                // owner. When the two differ, the view model lives as long as the target's store
                // but is built with the owner's extras and scope.
                val scope = componentScope(fragment)
                // Key and qualifier are null, so each store holds at most one ThemesViewModel
                // under its class's default entry.
                resolveViewModel(ThemesViewModel::class, viewModelStore, null, extras, null, scope, null)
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
            7 -> {
                val fragment = owner as AccountFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as AccountFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(AccountViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            8 -> {
                // Only this branch uses an activity. The store, extras and scope all belong to it,
                // so the view model lasts as long as that activity's store.
                val activity = owner as SubscriptionSuccessActivity
                // Here holder is not a store source. It is passed as the parameters argument to
                // resolveViewModel, and this is the only branch that passes any.
                val parameters = holder as SubscriptionSuccessParameters
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = componentScope(activity)
                resolveViewModel(SubscriptionSuccessViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            19 -> {
                val fragment = owner as AudioFilesFragment
                // The store is read straight from the provider's fragment, without the
                // ScreenFactory cast that the other branches use.
                val viewModelStore = (holder as AudioFilesOwnerProducer).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(AudioFilesViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            21 -> {
                val fragment = owner as DebugFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as DebugFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(DebugViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            26 -> {
                val fragment = owner as BedtimeReminderEditorFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as BedtimeReminderEditorFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(BedtimeReminderEditorViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            12 -> {
                val fragment = owner as ToneOnboardingFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as ToneOnboardingFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(ToneOnboardingViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            16 -> {
                // For example, type 16 with a SettingsFragment owner and a ScreenFactory targeting
                // that fragment gives the SettingsViewModel kept in that fragment's store.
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
            2 -> {
                val fragment = owner as LorsaZoPickerFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as LorsaZoPickerFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(LorsaZoViewModel2::class, viewModelStore, null, extras, null, scope, null)
            }
            else -> {
                // Catch-all for type 0 and every number not matched above, so an owner that isn't
                // a ToneSettingsFragment fails this cast.
                val fragment = owner as ToneSettingsFragment
                val viewModelStore = ((holder as FragmentProducer).fragment as ToneSettingsFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(ToneSettingsViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
        }
    }
}

/** ScreenFactory hands over its target: the fragment whose store keeps the view model. */
private val FragmentProducer.fragment: Any?
    get() = invoke()
