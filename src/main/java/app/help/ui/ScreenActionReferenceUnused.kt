// Branches of ScreenActionReference for kinds no file creates; kept out of the build (not-built.txt).
// The kept kinds 18 and 19 are created by app/ui/freesounds/FreeSoundsContentLambda.kt, 14 to 17 by
// app/alarm/sounds/SoundsScreenLambda.kt, 22 and 23 by MixerViewModel's sunrise and volume tiles.
package app.help.ui

import app.settings2.SoundsNavigator
import app.pellerex.PelleRexActions
import alert.AlertPageMapping
import alert.FeatureAlertPageEvent
import alert.FeatureAlertViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ViewModelAction
import app.concurrency.CoroutineLauncher
import app.pellerex.PelleRexBackEvent
import app.pellerex.PelleRexDeleteEvent
import app.pellerex.PelleRexOpenEvent
import app.pellerex.PelleRexViewModel
import app.lanrilin.AddDreamEvent
import app.lanrilin.DreamEntryBackEvent
import app.lanrilin.DreamEntryViewModel
import app.lanrilin.GoToDreamsEvent
import app.flags.FlagSource
import app.holder.MutableStateHolder
import app.options.OptionsViewModel
import app.options.ShowMoreEvent
import app.section.FollowUsCloseEvent
import app.section.FollowUsViewModel
import app.settings.SettingsStore
import app.settings2.MixerCloseEvent
import app.settings2.MixerViewModel
import app.settings2.SoundDurationEvent
import app.settings2.UpgradeRoute
import app.state.AppDataHolder
import app.stats.LifetimeStatsBackEvent
import app.stats.LifetimeStatsViewModel
import app.upgrade.PremiumSoundsSource
import snapshot.SnapshotState

/**
 * Runs the action chosen by caseIndex on receiver, casting receiver to the view model that case
 * expects. A receiver of another type throws ClassCastException at the cast, before anything is
 * sent.
 */
internal fun ScreenActionReference.invokeUnused() {
        when (caseIndex) {
            0 -> {
                // Flips the boolean held in the rating state's snapshot: a stored true becomes
                // false, and the next call turns it back to true.
                val ratingState = (receiver as SleepRatingViewModel).ratingState
                val toggled = !((ratingState.d as SnapshotState).value as Boolean)
                (ratingState.d as SnapshotState).value = toggled
            }
            1 -> {
                val viewModel = receiver as PelleRexViewModel
                // The back event is sent only while the flag source is not set; when it is set,
                // the call does nothing.
                if (!(viewModel.flagHolder.source as FlagSource).isSet()) {
                    viewModel.events.send(PelleRexBackEvent)
                }
            }
            2 -> {
                val viewModel = receiver as PelleRexViewModel
                if (!(viewModel.flagHolder.source as FlagSource).isSet()) {
                    viewModel.events.send(PelleRexBackEvent)
                }
            }
            // Cases 3, 4, 5, 10, 11, 20, 21, 24 and 26 each send one fixed event to the view
            // model's events and do nothing else.
            3 -> (receiver as PelleRexViewModel).events.send(PelleRexDeleteEvent)
            4 -> (receiver as PelleRexViewModel).events.send(PelleRexOpenEvent)
            5 -> (receiver as OptionsViewModel).events.send(ShowMoreEvent)
            6 -> {
                val viewModel = receiver as FollowUsViewModel
                // The tap is logged before the profile link is opened, so the log entry is written
                // even if opening the link throws.
                viewModel.analytics.logger.log("follow_us_social_tiktok_tapped", null)
                viewModel.urlOpener.open("https://www.tiktok.com/@example_app")
            }
            7 -> {
                val viewModel = receiver as FollowUsViewModel
                viewModel.analytics.logger.log("follow_us_social_insta_tapped", null)
                viewModel.urlOpener.open("https://www.instagram.com/example_app/")
            }
            8 -> {
                val viewModel = receiver as FollowUsViewModel
                // Both dismiss cases log the same event name before sending the close event, so
                // the two are indistinguishable in the log.
                viewModel.analytics.logger.log("follow_us_social_dismissed", null)
                viewModel.events.send(FollowUsCloseEvent)
            }
            9 -> {
                val viewModel = receiver as FollowUsViewModel
                viewModel.analytics.logger.log("follow_us_social_dismissed", null)
                viewModel.events.send(FollowUsCloseEvent)
            }
            10 -> (receiver as DreamEntryViewModel).events.send(GoToDreamsEvent)
            11 -> (receiver as DreamEntryViewModel).events.send(DreamEntryBackEvent)
            12 -> {
                val viewModel = receiver as DreamEntryViewModel
                // The event carries the view model's entry as it stands when this case runs.
                viewModel.events.send(AddDreamEvent(viewModel.entry))
            }

            13 -> (receiver as AppDataHolder).storeUtilNextNotificationTime()
            20 -> (receiver as LifetimeStatsViewModel).events.send(LifetimeStatsBackEvent)
            21 -> (receiver as MixerViewModel).events.send(UpgradeRoute(PremiumSoundsSource))
            24 -> (receiver as MixerViewModel).events.send(SoundDurationEvent)
            25 -> {
                val viewModel = receiver as MixerViewModel
                // No event is sent here; the view model is handed an action with code 26 to
                // perform.
                viewModel.perform(ViewModelAction(viewModel, 26))
            }
            26 -> (receiver as MixerViewModel).events.send(MixerCloseEvent)

            // Dismisses with true, the same result that every caseIndex not listed in this when
            // reaches through its final branch.
            27 -> (receiver as FeatureAlertViewModel).dismiss(true)
            28 -> {
                val viewModel = receiver as FeatureAlertViewModel
                val page = viewModel.page
                // A null page maps to -1; otherwise the page's ordinal indexes pageOrder, and only
                // a mapped value of 6 sends the page event. For example, with no page, -1 is not
                // 6, so the alert is dismissed with false.
                if ((if (page == null) -1 else AlertPageMapping.pageOrder[page.ordinal]) == 6) {
                    viewModel.events.send(FeatureAlertPageEvent)
                } else {
                    viewModel.dismiss(false)
                }
            }
            else -> (receiver as FeatureAlertViewModel).dismiss(true)
        }
}

// Owners of the moved kinds, from ScreenActionReference.ownerFor.
private fun ownerForUnused(caseIndex: Int): Class<*>? = when (caseIndex) {
            // Only the listed indices have an owner class. Every other index gives null, including
            // 1, which runs the same action as 2.
            2, 3 -> PelleRexActions::class.java
            14, 15, 16, 17 -> SoundsNavigator::class.java
    else -> null
}
