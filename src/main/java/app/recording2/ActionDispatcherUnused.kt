// Branches of ActionDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ActionDispatcher.kt.
package app.recording2

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsDelegate
import app.collections.pairMapOf
import app.coroutines.AppScope
import app.holder.ActionHandler
import app.newsletter.NewsletterEvents
import newsletter.NewsletterViewModel
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingViewModel
import app.settings.SettingsStore
import app.time.toTimeOfDay
import app.ui.common.DialogDef
import app.ui.dailywavescape.BelmeniaViewModel
import app.ui.night.NightEvent
import app.ui.night.NightScreenViewModel
import app.ui.night.PermissionBottomSheet
import app.util3.resourceText
import com.dorbenor.app.R
import com.dorbenor.app.analytics.AnalyticsEvents.SoundRecordings.Action
import com.dorbenor.app.ui.night.NightScreenUiState.Screen
import com.dorbenor.app.ui.onboarding.OnboardingSource
import com.dorbenor.ui.dialog.DialogButtonType
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

            /**
             * Each branch casts receiver to the view model that its id belongs to, so a receiver
             * of any other type throws ClassCastException.
             */
            0 -> {
                val vm = receiver as SoundRecordingsViewModel;
                // update is inline, so the return below leaves the whole dispatch call and not
                // just the lambda. No new value is then set.
                vm.uiState.update { state ->
                    // Leaves the state untouched when no recording is selected
                    val recordingId = vm.selectedRecordingId ?: return
                    state.copy(editSheet = EditSheet(recordingId))
                }
            }
            2 -> {
                val vm = receiver as SoundRecordingsViewModel;
                // selectedRecording is read once, so the export and the analytics event see the
                // same value. When it is null, logAction gets null. The export runs in
                // viewModelScope, and the action is logged without waiting for it.
                val f = vm.selectedRecording
                vm.viewModelScope.launch { vm.exportRecording(f) }
                vm.analytics.logAction(Action.Share, f?.second)
            }
            3 -> {
                val vm = receiver as SoundRecordingsViewModel;
                vm.uiState.update {
                    // The delete confirmation carries the DeleteDialogType tag and two buttons:
                    // Neutral cancels and Destructive deletes.
                    it.copy(dialog = DialogDef(
                        DeleteDialogType,
                        pairMapOf(
                            DialogButtonType.Neutral to resourceText(R.string.sleep_tracking_dialog_cancel),
                            DialogButtonType.Destructive to resourceText(R.string.sleep_tracking_dialog_delete)
                        ),
                        resourceText(R.string.sleep_tracking_dialog_cancel_description),
                        null
                    ))
                }
            }
            4 -> {
                val vm = receiver as FocusStateHolder;
                vm.viewModelScope.launch { vm.refreshFocusState() }
            }
            5, 6 -> {
                val vm = receiver as NewsletterViewModel;
                vm.notificationSurface.tryEmit(NewsletterEvents.NavigateBack)
            }
            7 -> {
                val vm = receiver as NightScreenViewModel;
                vm.events.trySend(NightEvent.PreAlarmShown)
            }
            8 -> {
                val vm = receiver as NightScreenViewModel;
                vm.screenState.isControlsVisible = true
            }
            9 -> {
                val vm = receiver as NightScreenViewModel;
                val player = vm.mediaBuilder
                // Playback stops at once. restore(false) is launched in AppScope rather than in
                // viewModelScope.
                player.stopPlayback();
                AppScope.launch { player.restore(false) }
            }
            10 -> {
                val vm = receiver as NightScreenViewModel;
                // snooze takes milliseconds, as branch 16's minutes * 60000L shows, so this
                // snoozes for 10 seconds.
                vm.mediaBuilder.snooze(10000)
            }
            11 -> {
                val vm = receiver as NightScreenViewModel;
                // sleepMinutes must be set first, because the next line formats it. The alarm's
                // second of day divided by 60 gives minutes since midnight: an alarm at 07:30
                // gives 27000 / 60 = 450.
                vm.sleepMinutes = toTimeOfDay(vm.alarmRepo.currentAlarm.time).secondOfDay() / 60
                vm.screenState.durationText = vm.textResources.formatDuration(vm.sleepMinutes, vm.timeFormat, vm.locale)
                vm.screenState.isMenuOpen = false
                vm.mediaBuilder.setActive(false)
                vm.mediaBuilder.reschedule()
            }
            12 -> {
                val vm = receiver as NightScreenViewModel
                val i = vm.screenState;
                val s = i.screen;
                val values = Screen.values()
                // This steps to the next Screen value and wraps with the modulo. With three
                // values, index 2 goes to (2 + 1) % 3 = 0.
                i.screen = values[(values.indexOf(s) + 1) % values.size]
                vm.screenState.isMenuOpen = false
                if (vm.screenState.screen == Screen.Morning) vm.screenState.screen = Screen.Morning
            }
            13 -> {
                val vm = receiver as NightScreenViewModel;
                vm.timer.start(0.seconds)
            }
            14 -> {
                val vm = receiver as NightScreenViewModel;
                vm.mediaBuilder.dismiss()
            }
            15 -> {
                val vm = receiver as NightScreenViewModel;
                vm.events.trySend(PermissionBottomSheet())
            }
            16 -> {
                val vm = receiver as NightScreenViewModel
                val analytics = vm.analytics
                analytics.eventLogger.track("snooze_tapped") { analytics.defaultParameters() }
                // The snooze length is converted from minutes to milliseconds: 9 minutes gives
                // 540000. The tap is tracked before the snooze starts.
                vm.mediaBuilder.snooze((vm.mediaBuilder.settings as SettingsStore).alarmPreferences().snoozeMinutes() * 60000L)
            }
            17 -> {
                val vm = receiver as ActionHandler;
                vm.handle()
            }
            /**
             * These six ids all advance onboarding by one step; only id 22 goes back.
             */
            18, 19, 20, 21, 23, 25 -> {
                val vm = receiver as OnboardingViewModel;
                vm.nextStep()
            }
            22 -> {
                val vm = receiver as OnboardingViewModel;
                vm.previousStep()
            }
            24 -> {
                val vm = receiver as OnboardingViewModel;
                vm.events.trySend(OnboardingEvent.CloseApp)
                // CloseApp is always sent. The completion events are logged only when onboarding
                // came from the app's first start, and each tracker gets the same event name and
                // variation.
                if (vm.onboardingSource == OnboardingSource.APP_FIRST_START) {
                    val c: AnalyticsDelegate =
                        vm.analytics;
                    c.logEvent("onboarding_completed", "onboarding_animation_a", null)
                    c.appsFlyerTracker.trackEvent("onboarding_completed") { mapOf("variation" to "onboarding_animation_a") }
                }
            }
            26 -> {
                val vm = receiver as BelmeniaViewModel;
                // This flips the overlays to the opposite of their current visibility.
                vm.setOverlaysVisible(!vm.uiStateHolder.areOverlaysVisible())
            }
            27 -> {
                val vm = receiver as BelmeniaViewModel
                val toggleAction: () -> Unit = { vm.toggleLightMode() }
                // The overlays are made visible before the light mode toggles, so the change is
                // seen with them shown.
                vm.setOverlaysVisible(true);
                toggleAction()
            }
            28 -> {
                val vm = receiver as BelmeniaViewModel
                vm.setOverlaysVisible(true)
                val analytics = vm.analytics
                // The daily theme is read and logged before the share job starts under the key
                // "onShareClicked".
                val dailyTheme = vm.uiStateHolder.dailyTheme()
                analytics.eventLogger.track("daily_belmenia_shared") { analytics.themeParameters(dailyTheme) }
                vm.jobLauncher.runKeyed(vm, "onShareClicked") { vm.shareBelmenia() }
            }
            else -> {
                // Every unlisted id, including out-of-range ones, is treated as a
                // BelmeniaViewModel action.
                val receiver = receiver as BelmeniaViewModel
                // Like branches 27 and 28, this first shows the overlays, then launches the header
                // visibility update under the key "HeaderVisibility".
                receiver.setOverlaysVisible(true)
                with(receiver) {
                    receiver.launchKeyed("HeaderVisibility") { receiver.updateHeaderVisibility() }
                }
            }
