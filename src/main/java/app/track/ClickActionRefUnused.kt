// Branches of ClickActionRef for kinds no file creates; kept out of the build (not-built.txt).
package app.track

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.compose.material3.j1_2
import app.compat.ContentCaptureHelper
import app.holder.ContentCaptureLookup
import sessionlog.LogListViewModel
import sessionlog.PaywallUpgradeEvent
import app.logs.ShowAnalyticsDialog
import app.logs.ShowTransferDialog
import app.mailing.DismissRequested
import app.mailing.MailingListViewModel
import app.settings3.ActionHandler
import app.ui.common.ContentCaptureWrapper
import app.belmenia.BelmeNiaViewModel
import com.motionscape.belmenia.BelmeniaStyle
import com.dorbenor.app.ui.track.TrackUiState.BottomSheet

        /**
         * Kinds 0 and 5 do the same thing. If the current UI state has a session, the bottom sheet
         * is closed first and then a toggle is dispatched for that session's id. If there is no
         * session, nothing happens. The trailing Unit makes the branch's value Unit rather than
         * the let's nullable result.
         */
        0 -> with(receiver as TrackViewModel) {
            currentUiState().session?.let { session ->
                setBottomSheet(BottomSheet.None)
                actions.dispatch(TrackAction.ToggleSession(session.sessionId))
            }
            Unit
        }
        1 -> with(receiver as TrackViewModel) { setBottomSheet(BottomSheet.StatsDetail) }
        2 -> with(receiver as TrackViewModel) {
            // The flag is cleared before the session check, so it is reset even when no session is
            // shown and nothing is dispatched.
            awaitingSleepAfterQuickStart = false
            currentUiState().session?.let { session ->
                actions.dispatch(TrackAction.RepeatSession(session.sessionId))
            }
            Unit
        }
        3 -> with(receiver as TrackViewModel) {
            currentUiState().session?.let { session ->
                actions.dispatch(TrackAction.StartSleepSession(session.sessionId))
            }
            Unit
        }
        /**
         * Stopping sleep needs no session, so this dispatch does not depend on the current UI
         * state.
         */
        4 -> with(receiver as TrackViewModel) { actions.dispatch(TrackAction.StopSleep); Unit }
        5 -> with(receiver as TrackViewModel) {
            currentUiState().session?.let { session ->
                setBottomSheet(BottomSheet.None)
                actions.dispatch(TrackAction.ToggleSession(session.sessionId))
            }
            Unit
        }
        /**
         * The sheet is closed before AddNote is dispatched, as in the toggle branches.
         */
        6 -> with(receiver as TrackViewModel) { setBottomSheet(BottomSheet.None); actions.dispatch(TrackAction.AddNote); Unit }
        7 -> with(receiver as TrackViewModel) { setBottomSheet(BottomSheet.None) }
        /**
         * Kind 10 reads no receiver. It yields true only when the caller is off the main thread.
         */
        10 -> !Looper.getMainLooper().isCurrentThread
        11 -> with(receiver as BelmeNiaViewModel) { selectStyle(BelmeniaStyle.RIPPLE) }
        12 -> with(receiver as BelmeNiaViewModel) { selectStyle(BelmeniaStyle.MANDALA) }
        /**
         * Kinds 13 and 14 open a fixed link through the view model's opener. They then log one tap
         * event whose parameters name the widget that was tapped.
         */
        13 -> with(receiver as BelmeNiaViewModel) {
            linkOpener.open("https://link.partner-app.example/FPax/todaysBreathing")
            analytics.tracker.logEvent("motionscape_promo_widget_tapped", j1_2("todays_breathing", 14))
            Unit
        }
        14 -> with(receiver as BelmeNiaViewModel) {
            linkOpener.open("https://link.partner-app.example/FPax/howTechWorks")
            analytics.tracker.logEvent("motionscape_promo_widget_tapped", j1_2("how_tech_works", 14))
            Unit
        }
        /**
         * Kinds 15 and 24 and the else branch all open the same fixed page. Any kind without its
         * own branch lands in else and casts the receiver to MailingListViewModel.
         */
        15 -> { (receiver as MailingListViewModel).linkOpener.open("https://app-site.example/privacy-policy"); Unit }
        16 -> (receiver as ActionHandler).onPrimaryAction()
        /**
         * Kinds 17 and 19 dispatch the paywall event only while pro is not unlocked. Kinds 18 and
         * 20 always dispatch their dialog event.
         */
        17 -> with(receiver as LogListViewModel) { if (!sessionState.provider.isProUnlocked()) requestChannel.dispatch(PaywallUpgradeEvent) }
        18 -> with(receiver as LogListViewModel) { requestChannel.dispatch(ShowAnalyticsDialog); Unit }
        19 -> with(receiver as LogListViewModel) { if (!sessionState.provider.isProUnlocked()) requestChannel.dispatch(PaywallUpgradeEvent) }
        20 -> with(receiver as LogListViewModel) { requestChannel.dispatch(ShowTransferDialog); Unit }
        /**
         * On API 30 and up, the view is prepared for content capture first. On API 29 and up, the
         * view's capture session, if one is found, is wrapped and returned. Below 29, or when
         * there is no session, the result is null.
         */
        21 -> with(receiver as View) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ContentCaptureHelper.prepareContentCapture(this)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentCaptureLookup
                    .getSession(this)
                    ?.let { session -> ContentCaptureWrapper(session, this) }
            } else {
                null
            }
        }
        24 -> { (receiver as MailingListViewModel).linkOpener.open("https://app-site.example/privacy-policy"); Unit }
        /**
         * Kinds 25 and 28 submit the same DismissRequested event to the view model's UI events.
         */
        25 -> { (receiver as MailingListViewModel).uiEvents.submit(DismissRequested); Unit }
        28 -> { (receiver as MailingListViewModel).uiEvents.submit(DismissRequested); Unit }
        else -> { (receiver as MailingListViewModel).linkOpener.open("https://app-site.example/privacy-policy"); Unit }
