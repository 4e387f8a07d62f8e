// Branches of ActionInvoker for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ActionInvoker.kt, with the imports that only they use. Kept there: 12 to 18
// (app/screens/TemplateScreenContent.kt) with 11, which shares their branch, 1 (MeViewModel.onDebugSpaceClicked) and 28 (Track's list action); kind 26 waits in ActionInvokerPending.kt.
package app.flow2

import app.chartui.MorningViewModel
import app.chartui.NavigateTo
import app.log.LogEvent
import app.log.LogViewModel
import app.me.CancelDialog
import app.me.ConfirmReinitializeApp
import app.me.ConfirmResetAllData
import app.me.ConfirmResetStats
import app.me.MeActions
import app.me.MeViewModel
import app.me.ReloadSync
import app.settings.SettingsStore
import app.track.OpenSessionMenu
import app.track.RemoveAd
import app.track.TrackActions
import app.track.TrackViewModel
import app.ui.onboarding.DismissReferralAlert
import app.compose.ReferralEventHandler
import app.ui.onboarding.ReferralViewModel
import app.ui.onboarding.ShareReferral
import com.dorbenor.app.R
import com.dorbenor.app.analytics.AnalyticsEvents.SleepRating.SleepRated.AnalyticsSleepRatingSource
import com.dorbenor.app.ui.compose.DismissReferralReminder
import com.dorbenor.app.ui.compose.ShareReferralReminder
import com.dorbenor.app.ui.track.TrackUiState.BottomSheet
import kotlinx.coroutines.flow.update
import time.Clock2

            /**
             * Each branch casts receiver to a single type, so a kind paired with a receiver of
             * another type throws ClassCastException. Kind 0 only forwards to onPause.
             */
            0 -> (receiver as LifecycleComponent).onPause()
            /**
             * Kinds 2 to 6 each set one fixed MeViewModel event. The screen observing events
             * decides what to show, and the view model itself changes no state.
             */
            2 -> (receiver as MeViewModel).events.setValue(ReloadSync)
            3 -> (receiver as MeViewModel).events.setValue(ConfirmReinitializeApp)
            4 -> (receiver as MeViewModel).events.setValue(ConfirmResetStats)
            5 -> (receiver as MeViewModel).events.setValue(ConfirmResetAllData)
            6 -> (receiver as MeViewModel).events.setValue(CancelDialog)
            /**
             * Kind 7 first logs the tap. It then builds ShareReferral from a resource string and
             * the stored referral link, and only after the event is set marks sharing as tapped
             * and stamps the time from Clock2. The settings cast requires a SettingsStore.
             */
            7 -> {
                val referral = receiver as ReferralViewModel
                referral.analytics.tracker.logEvent("referral_alert_share_now_tapped", null)
                val message = referral.context.getString(2131953211)
                val settings = referral.settings as SettingsStore
                referral.events.setValue(ShareReferral(message, settings.referralLink()))
                settings.referralShareTapped = true
                settings.setReferralSharedAt(Clock2.now())
            }
            8 -> (receiver as ReferralViewModel).events.setValue(DismissReferralAlert)
            9 -> (receiver as ReferralViewModel).events.setValue(DismissReferralAlert)
            /**
             * Kinds 8, 9 and 10 all send DismissReferralAlert. Kind 10 uses postValue where the
             * other two use setValue.
             */
            10 -> (receiver as ReferralViewModel).events.postValue(DismissReferralAlert)
            19 -> (receiver as LogViewModel).events.setValue(LogEvent.ShowTrends)
            /**
             * Kind 20 moves navigation to the track screen and logs the tap. A nonzero rating is
             * also logged as sleep_rated from the manual source, and a rating of 0 logs nothing
             * more. For example, a rating of 4 adds source Manual and rating 4.
             */
            20 -> {
                val morning = receiver as MorningViewModel
                morning.uiState.navigation.value = NavigateTo(R.id.navigation_track)
                val analytics = morning.analytics
                analytics.tracker.logEvent("view_sleep_stats_tapped", null)
                if (morning.uiState.rating.intValue != 0) {
                    val source = AnalyticsSleepRatingSource.Manual
                    val rating: Int? = morning.uiState.rating.intValue
                    analytics.tracker.logEvent("sleep_rated") {
                        put("source", source.name)
                        put("rating", rating)
                    }
                }
            }
            /**
             * Kind 21 follows kind 20's steps but navigates to the sleep screen and logs a close
             * instead of a tap.
             */
            21 -> {
                val morning = receiver as MorningViewModel
                morning.uiState.navigation.value = NavigateTo(R.id.navigation_sleep)
                val analytics = morning.analytics
                analytics.tracker.logEvent("view_sleep_stats_closed", null)
                if (morning.uiState.rating.intValue != 0) {
                    val source = AnalyticsSleepRatingSource.Manual
                    val rating: Int? = morning.uiState.rating.intValue
                    analytics.tracker.logEvent("sleep_rated") {
                        put("source", source.name)
                        put("rating", rating)
                    }
                }
            }
            /**
             * Kind 22 repeats kind 7 for the reminder's ReferralViewModel, sending
             * ShareReferralReminder. It updates the same two settings.
             */
            22 -> {
                val referral = receiver as com.dorbenor.app.ui.compose.ReferralViewModel
                referral.analytics.tracker.logEvent("referral_alert_reminder_share_now_tapped", null)
                val message = referral.context.getString(2131953211)
                val settings = referral.settings as SettingsStore
                referral.events.setValue(ShareReferralReminder(message, settings.referralLink()))
                settings.referralShareTapped = true
                settings.setReferralSharedAt(Clock2.now())
            }
            /**
             * Kinds 23 and 24 both dismiss the reminder with the same event.
             */
            23 -> (receiver as com.dorbenor.app.ui.compose.ReferralViewModel).events.setValue(DismissReferralReminder)
            24 -> (receiver as com.dorbenor.app.ui.compose.ReferralViewModel).events.setValue(DismissReferralReminder)
            /**
             * Kind 25 opens the icons description sheet and kind 27 sends RemoveAd.
             */
            25 -> (receiver as TrackViewModel).showBottomSheet(BottomSheet.IconsDescription)
            27 -> (receiver as TrackViewModel).events.setValue(RemoveAd)
            else -> {
                // Any other kind opens the session menu for the latest session. Nothing is sent
                // when there is no session or when the latest one is demo data.
                val track = receiver as TrackViewModel
                track.sessionState()
                    .latest()
                    ?.takeUnless { it.isDemoData }
                    ?.let {
                        track.events.setValue(OpenSessionMenu(it))
                    }
            }

        // Branches of ownerOf:
            10 -> ReferralEventHandler::class.java
            /**
             * ownerOf maps kind 10 to ReferralEventHandler and kinds 28 and 29 to TrackActions.
             * Every remaining kind maps to MeActions.
             */
            28, 29 -> TrackActions::class.java
            else -> MeActions::class.java
