/*
 * Maps an integer kind to one action on a screen's view model or callback object, so a single
 * function-reference class can serve many zero-argument click handlers. The secondary constructor
 * derives the reflection metadata (owner class, method name, JVM signature) from kind through the
 * companion. invoke casts receiver to the type that kind expects and runs the matching action. The
 * receiver must match kind, or the cast throws ClassCastException. Most branches emit an event or
 * update state and return Unit, but kind 24 returns a value.
 */
package app.ui.dailywavescape

import androidx.lifecycle.viewModelScope
import app.bedtime.reminder.ReminderViewModel as ReminderActions
import app.bedtime.reminder.ReminderClosedEvent
import app.bedtime.reminder.ReminderEventHandler as ReminderEditorActions
import app.bedtime.reminder.ReminderEditorEvent
import app.bedtime.reminder.ReminderEditorViewModel
import app.bedtime.reminder.ReminderViewModel
import app.callbacks2.ChartCloseEvent
import app.callbacks2.ChartTypeSavedEvent
import app.callbacks2.ChartViewModel
import app.home.AllPermissionsGranted
import app.home.NotificationPermissionState
import app.home.NotificationPermissionViewModel
import app.home.NotificationsOnlyGranted
import app.home.PermissionsDenied
import app.logging.AppLogger
import app.ui.logoptions.ChartTypePicker
import app.ui.logoptions.LogDayOptionsUiState
import app.ui.logoptions.DeleteSession
import app.ui.logoptions.RecalculateChartJob
import app.ui.logoptions.LogOptionsViewModel
import app.ui.logoptions.SleepEventsCloseEvent
import app.ui.logoptions.SleepEventsDismissEvent
import app.ui.logoptions.RenleFen
import com.dorbenor.app.ui.permission.mic.MicPermissionViewModel as MicPermissionActions
import micpermission.MicPermissionDismissed
import micpermission.MicPermissionFinish as MicPermissionResult
import app.navigation.NavigateBack
import app.paywall.LaunchBillingFlow as OpenPaywallEvent
import app.paywall.PaywallEventHandler as PaywallActions
import app.paywall.PaywallViewModel
import app.paywall.RedeemCloseEvent
import app.permission.ui.PermissionsCloseEvent
import app.permission.ui.PermissionsViewModel
import com.dorbenor.app.model.remoteconfig.PromoCode
import app.billing2.Subscription as OfferProduct
import app.billing2.BillingConfig as PaywallArgs
import app.sleep.soundcheck.SoundCheckViewModel
import time.Clock2 as DateTimeProvider
import app.upgrade.ScreenCallbacks
import com.dorbenor.app.model.PriraLorChartType
import com.dorbenor.app.ui.model.BedtimeReminderUiItem
import com.dorbenor.app.ui.permission.mic.MicPermissionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider as d_2

/** Function references bound to screen callbacks; `kind` selects the target. */
class BelmeniaActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Arity and flags are 0 because every target takes no arguments, and the same kind drives both
     * the metadata lookup and the branch taken in invoke.
     */
    constructor(receiver: Any?, kind: Int) :
        this(0, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0, kind)

    /**
     * Kind 29 and any value without its own branch fall to the else case and call
     * onUpgradeCloseClicked, so an unlisted kind fails only when receiver is not a
     * ScreenCallbacks.
     */
    override fun invoke(): Any? {
        when (kind) {
            27 -> (receiver as ScreenCallbacks).onUpgradePlayServicesClicked()
            28 -> (receiver as ScreenCallbacks).onRedeemCodeClicked()
            0 -> {
                val viewModel = receiver as BelmeniaViewModel
                val toggleMusic = DailyThemeToggleAction(viewModel, 0)
                // Overlays are shown first, and only then does a kind-0 DailyThemeToggleAction
                // flip the theme music.
                viewModel.setOverlaysVisible(true)
                toggleMusic.invoke()
            }
            1 -> {
                val viewModel = receiver as BelmeniaViewModel
                val config = viewModel.uiStateHolder.currentTheme()
                val style = config.style
                val index = style.themes.indexOf(config.theme)
                val themes = style.themes
                // Advances to the next theme in the style and wraps round. With three themes and
                // the current one at index 2, next is 3, which is out of range, so the first theme
                // is chosen. A theme missing from the list gives index -1 and next 0, which also
                // picks the first theme. An empty theme list makes first() throw.
                val next = index + 1
                viewModel.onThemeSelected(if (next >= 0 && next < themes.size) themes[next] else style.themes.first())
            }
            2 -> (receiver as LogOptionsViewModel).events.emit(SleepEventsCloseEvent)
            3 -> {
                val viewModel = receiver as LogOptionsViewModel
                viewModel.events.emit(ChartTypePicker(viewModel.sessionId))
            }
            4 -> {
                val viewModel = receiver as LogOptionsViewModel
                viewModel.events.emit(DeleteSession(viewModel.sessionId))
            }
            5 -> {
                val viewModel = receiver as LogOptionsViewModel
                // Runs the recalculation on Dispatchers.IO inside viewModelScope, so invoke
                // returns before the job finishes, and the job is cancelled along with the view
                // model's scope.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = { RecalculateChartJob(2, viewModel).run() })
            }
            6 -> {
                val viewModel = receiver as LogOptionsViewModel
                val isExpanded = viewModel.mutableUiState
                // Copies the state, keeping excludeFromStats and flipping debugOptionsVisible; the
                // !! throws if the state holds null. The dismiss event is emitted only after the
                // new state is set.
                isExpanded.value = LogDayOptionsUiState(isExpanded.value!!.excludeFromStats, !isExpanded.value!!.debugOptionsVisible)
                viewModel.events.emit(SleepEventsDismissEvent)
            }
            7 -> {
                val viewModel = receiver as LogOptionsViewModel
                // Same as kind 5, but passes 3 instead of 2 to the recalculation job.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = { RecalculateChartJob(3, viewModel).run() })
            }
            8 -> {
                val viewModel = receiver as LogOptionsViewModel
                viewModel.events.emit(RenleFen(viewModel.sessionId))
            }
            9 -> (receiver as ChartViewModel).events.emit(ChartCloseEvent)
            10 -> {
                val viewModel = receiver as ChartViewModel
                val settings = viewModel.settings
                val chartState = viewModel.chartTypeState
                // The cast throws if the chart state holds anything other than a
                // PriraLorChartType. The setting is saved before the analytics event and the
                // saved event.
                settings.priraLorChartType = chartState.selectedChartType.value as PriraLorChartType
                val analytics = viewModel.analytics
                val chartType = chartState.selectedChartType.value as PriraLorChartType
                analytics.logger.log("day_chart_style_toggled") { putString("type", chartType.analyticsValue) }
                viewModel.events.emit(ChartTypeSavedEvent)
            }
            11 -> (receiver as PaywallViewModel).events.emit(RedeemCloseEvent)
            12 -> {
                val viewModel = receiver as PaywallViewModel
                val form = viewModel.uiState
                val now = DateTimeProvider.now()
                val repository = viewModel.remoteConfig
                // Any failure while reading or parsing the promoCodes remote config string is
                // logged and treated as an empty list, so the redeem attempt ends with no match
                // instead of throwing.
                val promoCodes: List<PromoCode> = try {
                    val json = repository.remoteConfig.getString("promoCodes")
                    repository.jsonBridge.json.decodeFromString(ListSerializer(PromoCode.serializer()), json)
                } catch (e: Throwable) {
                    AppLogger.error("Unable to deserialize promoCodes remote config", e)
                    emptyList()
                }
                // First code that matches the trimmed input and is inside its validity window.
                val match = promoCodes.firstOrNull { promo ->
                    val userCode = form.input.value as String
                    val validUntil = promo.validTo
                    if (promo.code.equals(userCode.trim(), ignoreCase = true)) {
                        val validFrom = promo.validFrom
                        // Bounds are exclusive and a null bound is open. With only validTo set, a
                        // code matches strictly before that instant. When now equals validFrom or
                        // validTo, the code does not match.
                        if (validFrom == null && validUntil == null) {
                            true
                        } else if (validFrom != null && validUntil != null) {
                            validFrom.isBefore(now) && now.isBefore(validUntil)
                        } else if (validFrom != null) {
                            validFrom.isBefore(now)
                        } else if (validUntil != null) {
                            now.isBefore(validUntil)
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                val offerId = match?.sku
                // The flag becomes true exactly when no valid code matched and false when one did,
                // so it is reset on every attempt.
                form.current.value = offerId == null
                if (offerId != null) {
                    // A matched sku opens billing for that single product, passing null as the
                    // second argument along with the view model's purchase origin.
                    viewModel.events.emit(OpenPaywallEvent(PaywallArgs(OfferProduct(offerId), null, viewModel.purchaseOrigin)))
                }
            }
            // Hides the error only and leaves the entered input as it is.
            13 -> (receiver as PaywallViewModel).uiState.setErrorVisible(false)
            14 -> (receiver as PermissionsViewModel).events.emit(PermissionsCloseEvent)
            15 -> {
                val viewModel = receiver as ReminderEditorViewModel
                // exitSelectionMode reports whether it left selection mode, and Back is emitted
                // only when it did not. The first back press while selecting therefore just clears
                // the selection. Kind 16 behaves the same way.
                if (!viewModel.uiState.selection.exitSelectionMode()) {
                    viewModel.eventChannel.emit(ReminderEditorEvent.Back)
                }
            }
            16 -> {
                val viewModel = receiver as ReminderEditorViewModel
                if (!viewModel.uiState.selection.exitSelectionMode()) {
                    viewModel.eventChannel.emit(ReminderEditorEvent.Back)
                }
            }
            17 -> {
                val viewModel = receiver as ReminderEditorViewModel
                val selection = viewModel.uiState
                selection.selection.setSelectionMode(false)
                // Collects the ids of the selected items; each item must be a
                // BedtimeReminderUiItem or the cast throws, and the set drops duplicate ids.
                val selectedIds = selection.items.filter { it.isSelected }.mapTo(LinkedHashSet()) { (it as BedtimeReminderUiItem).id }
                // Keeps the reminders whose key is not among the selected ids, in their original
                // order, then replaces the map with a mutable copy.
                val remaining = viewModel.reminders.filterTo(LinkedHashMap()) { (key, _) -> key !in selectedIds }
                viewModel.reminders = remaining.toMutableMap()
                val reminders = viewModel.reminders.values.toList()
                // The remaining reminders are saved and rescheduled before updateItems refreshes
                // the list, so the UI is rebuilt from the stored state.
                viewModel.appSettings.bedtimeReminders = reminders
                viewModel.scheduleBedtimeReminderUseCase.scheduleReminders(reminders)
                val updated = viewModel.uiState
                viewModel.updateItems()
            }
            18 -> (receiver as ReminderViewModel).onContinueClicked()
            // tryEmit does not suspend, and its Boolean result is not checked here, as in kinds 20
            // and 21.
            19 -> (receiver as ReminderViewModel).events.tryEmit(ReminderClosedEvent(true))
            20 -> (receiver as MicPermissionViewModel).events.tryEmit(MicPermissionResult(false))
            21 -> (receiver as MicPermissionViewModel).events.tryEmit(MicPermissionDismissed)
            22 -> (receiver as SoundCheckViewModel).events.emit(NavigateBack)
            23 -> (receiver as SoundCheckViewModel).restart()
            // This is the only branch that returns a value, the receiver's data() result, instead
            // of Unit.
            24 -> return (receiver as d_2).data()
            25 -> {
                val viewModel = receiver as NotificationPermissionViewModel
                val events = viewModel.events
                val checker = viewModel.notificationsStateProvider
                val areNotificationsEnabled = checker.notificationManager.areNotificationsEnabled()
                val allGranted = checker.areAllChannelsEnabled()
                // Starts from all granted and downgrades only when some channel is disabled.
                // Notifications enabled with a disabled channel gives NotificationsOnlyGranted,
                // and notifications turned off gives PermissionsDenied.
                var state: NotificationPermissionState = AllPermissionsGranted
                if (!allGranted) {
                    state = if (areNotificationsEnabled && !allGranted) NotificationsOnlyGranted else PermissionsDenied
                }
                events.emit(state)
            }
            26 -> (receiver as NotificationPermissionViewModel).events.emit(AllPermissionsGranted)
            else -> (receiver as ScreenCallbacks).onUpgradeCloseClicked()
        }
        return Unit
    }

    private companion object {
        /**
         * Only kinds 16–21, 24 and 27–29 get their own owner. Every other kind, including 0–15,
         * reports PaywallActions, and nameOf and signatureOf likewise fall back to
         * onRedeemClicked.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            16, 17 -> ReminderEditorActions::class.java
            18, 19 -> ReminderActions::class.java
            20, 21 -> MicPermissionActions::class.java
            24 -> d_2::class.java
            27, 28, 29 -> ScreenCallbacks::class.java
            else -> PaywallActions::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            16 -> "onBackClicked"
            17 -> "onDeleteClicked"
            18 -> "onContinueClicked"
            19 -> "onCancelClicked"
            20 -> "onGiveAccessClicked"
            21 -> "onCloseClicked"
            24 -> "data"
            27 -> "onUpgradePlayServicesClicked"
            28 -> "onRedeemCodeClicked"
            29 -> "onUpgradeCloseClicked"
            else -> "onRedeemClicked"
        }

        /**
         * Signatures use JVM descriptor form: ()V for a no-argument void method, and a class
         * descriptor for kind 24's return type.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            16 -> "onBackClicked()V"
            17 -> "onDeleteClicked()V"
            18 -> "onContinueClicked()V"
            19 -> "onCancelClicked()V"
            20 -> "onGiveAccessClicked()V"
            21 -> "onCloseClicked()V"
            24 -> "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;"
            27 -> "onUpgradePlayServicesClicked()V"
            28 -> "onRedeemCodeClicked()V"
            29 -> "onUpgradeCloseClicked()V"
            else -> "onRedeemClicked()V"
        }
    }
}
