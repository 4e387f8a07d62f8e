// Branches of ViewModelLazyFactory whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 6: app/screen2/ShareScreenViewModelFactory.kt
// 14: created by no file now (app/compose/ReferralFragment.kt takes its view model from Koin)
package app.logs

import app.audiofiles.AudioFilesOwnerProducer
import app.audiofiles.AudioFilesViewModel
import app.debug2.DebugViewModel
import app.di.componentScope
import app.goals.GoalsFragment
import app.goals.GoalsViewModel
import app.logpage.LogPageFragment
import app.reminders.BedtimeReminderEditorViewModel
import app.tortavio.ScreenFactory as FragmentProducer
import app.subscription.SubscriptionFragment
import app.subscription.SubscriptionViewModel
import app.toneonboarding.ToneOnboardingViewModel
import org.koin.viewmodel.resolveViewModel
import com.dorbenor.app.ui.settings.tone.ToneSettingsFragment
import app.sleep.soundcheck.SoundCheckViewModel as ToneSettingsViewModel
import com.dorbenor.app.ui.settings.audiofiles.AudioFilesFragment
import com.dorbenor.app.ui.settings.debug.DebugFragment
import com.dorbenor.app.ui.settings.reminder.BedtimeReminderEditorFragment
import com.dorbenor.app.ui.toneonboarding.ToneOnboardingFragment

            /**
             * Kind 6 resolves LogViewModel in the activity's store, not the fragment's, so the
             * LogPageFragment and the LogYearFragment of kind 0 share one instance; the store is
             * reached through the holder's fragment.
             */
            6 -> {
                val fragment = owner as LogPageFragment
                // requireActivity throws IllegalStateException when the holder's fragment is not
                // attached, so this lazy value may be read only while it is.
                val activity = ((holder as FragmentProducer).fragment as LogPageFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(LogViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            /**
             * Kind 14 keeps GoalsViewModel in the goals fragment's own store, so each
             * GoalsFragment gets its own instance, cleared along with that store.
             */
            14 -> {
                val fragment = owner as GoalsFragment
                // The extras come from the owner and the store from the holder's fragment; the two
                // casts check only the type, not that both are the same GoalsFragment object.
                val viewModelStore = ((holder as FragmentProducer).fragment as GoalsFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = componentScope(fragment)
                resolveViewModel(GoalsViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
