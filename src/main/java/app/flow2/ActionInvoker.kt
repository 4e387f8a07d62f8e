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
import app.screens.SoundCheckActions
import app.screens.SoundCheckStep
import app.screens.SoundCheckViewModel
import app.settings.SettingsStore
import app.track.OpenSessionList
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
import com.dorbenor.app.model.ToneSettingsItem
import com.dorbenor.app.ui.compose.DismissReferralReminder
import com.dorbenor.app.ui.compose.ShareReferralReminder
import com.dorbenor.app.ui.track.TrackUiState.BottomSheet
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import time.Clock2

/** Bound references to screen actions; [selector] picks the action to run on the receiver. */
class ActionInvoker : FunctionReferenceImpl, () -> Unit {

    /**
     * Fixed at construction; invoke picks its action from this value alone.
     */
    val selector: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        selector: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.selector = selector
    }

    /**
     * Arity 0 and flags 0; owner, name and signature come from the selector. For example, 12
     * reports SoundCheckActions "close()V", and 0 reports MeActions "onPelleRexClick()V".
     */
    constructor(receiver: Any?, selector: Int) : super(
        0,
        receiver,
        ownerOf(selector),
        nameOf(selector),
        signatureOf(selector),
        0
    ) {
        this.selector = selector
    }

    /**
     * The receiver must have the type its selector's branch casts to, or the cast throws
     * ClassCastException.
     */
    override fun invoke() {
        when (selector) {
            0 -> (receiver as LifecycleComponent).onPause()
            // update retries until the increment lands, so concurrent calls are not lost.
            1 -> (receiver as MeViewModel).debugStateRepo.state.update { it + 1 }
            2 -> (receiver as MeViewModel).events.setValue(ReloadSync)
            3 -> (receiver as MeViewModel).events.setValue(ConfirmReinitializeApp)
            4 -> (receiver as MeViewModel).events.setValue(ConfirmResetStats)
            5 -> (receiver as MeViewModel).events.setValue(ConfirmResetAllData)
            6 -> (receiver as MeViewModel).events.setValue(CancelDialog)
            // The tap is recorded and timestamped as soon as the share event is set; nothing here
            // waits for sharing to finish.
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
            // The only referral dismissal that posts rather than sets the value; its reference
            // reports ReferralEventHandler.onTimerFinished.
            10 -> (receiver as ReferralViewModel).events.postValue(DismissReferralAlert)
            // Four selectors give distinct references that all close the screen.
            11, 12, 13, 14 -> (receiver as SoundCheckViewModel).close()
            15, 17 -> {
                val soundCheck = receiver as SoundCheckViewModel
                soundCheck.toneSettingsItem = ToneSettingsItem.Mattress
                soundCheck.showStep(SoundCheckStep.PlacedOnMattress)
            }
            16, 18 -> (receiver as SoundCheckViewModel).useSonar()
            19 -> (receiver as LogViewModel).events.setValue(LogEvent.ShowTrends)
            20 -> {
                val morning = receiver as MorningViewModel
                morning.uiState.navigation.value = NavigateTo(R.id.navigation_track)
                val analytics = morning.analytics
                analytics.tracker.logEvent("view_sleep_stats_tapped", null)
                // Zero counts as not rated, so sleep_rated is logged only for a nonzero rating.
                // For example, rating 4 logs source "Manual" and rating 4, after the
                // view_sleep_stats_tapped event.
                if (morning.uiState.rating.intValue != 0) {
                    val source = AnalyticsSleepRatingSource.Manual
                    val rating: Int? = morning.uiState.rating.intValue
                    analytics.tracker.logEvent("sleep_rated") {
                        put("source", source.name)
                        put("rating", rating)
                    }
                }
            }
            // Same as 20, but it navigates to the sleep screen and logs the closed event.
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
            // Mirrors 7 for the reminder view model, with its own event names and types.
            22 -> {
                val referral = receiver as com.dorbenor.app.ui.compose.ReferralViewModel
                referral.analytics.tracker.logEvent("referral_alert_reminder_share_now_tapped", null)
                val message = referral.context.getString(2131953211)
                val settings = referral.settings as SettingsStore
                referral.events.setValue(ShareReferralReminder(message, settings.referralLink()))
                settings.referralShareTapped = true
                settings.setReferralSharedAt(Clock2.now())
            }
            23 -> (receiver as com.dorbenor.app.ui.compose.ReferralViewModel).events.setValue(DismissReferralReminder)
            24 -> (receiver as com.dorbenor.app.ui.compose.ReferralViewModel).events.setValue(DismissReferralReminder)
            25 -> (receiver as TrackViewModel).showBottomSheet(BottomSheet.IconsDescription)
            26 -> (receiver as TrackViewModel).showBottomSheet(BottomSheet.PhaseDetail)
            27 -> (receiver as TrackViewModel).events.setValue(RemoveAd)
            28 -> (receiver as TrackViewModel).events.setValue(OpenSessionList)
            else -> {
                val track = receiver as TrackViewModel
                track.sessionState()
                    .latest()
                    ?.takeUnless { it.isDemoData }
                    ?.let {
                        track.events.setValue(OpenSessionMenu(it))
                    }
            }
        }
    }

    private companion object {
        /**
         * Used only to describe the reference; selectors that map nowhere fall back to MeActions.
         */
        fun ownerOf(selector: Int): Class<*> = when (selector) {
            10 -> ReferralEventHandler::class.java
            11, 12, 13, 14, 15, 16, 17, 18 -> SoundCheckActions::class.java
            28, 29 -> TrackActions::class.java
            else -> MeActions::class.java
        }

        fun nameOf(selector: Int): String = when (selector) {
            10 -> "onTimerFinished"
            11, 12, 13, 14 -> "close"
            15, 17 -> "placeOnMattress"
            16, 18 -> "useSonar"
            28 -> "onListClicked"
            29 -> "onMenuClicked"
            else -> "onPelleRexClick"
        }

        fun signatureOf(selector: Int): String = when (selector) {
            10 -> "onTimerFinished()V"
            11, 12, 13, 14 -> "close()V"
            15, 17 -> "placeOnMattress()V"
            16, 18 -> "useSonar()V"
            28 -> "onListClicked()V"
            29 -> "onMenuClicked()V"
            else -> "onPelleRexClick()V"
        }
    }

}
