/*
 * Decides which pre-sleep screen the start flow shows next: microphone, notifications, device
 * placement and its mattress warning, RenleFen, daily goal, storage warning, then the session
 * start. resolveNextState loads one snapshot of inputs on the IO dispatcher. It then walks on from
 * the published state, passing each screen whose input says it is not needed, until a state maps
 * to itself. Only then is stateFlow written. The published screen counts as answered and is passed
 * on the next call, so callers reset stateFlow to Init to restart, and call again after each
 * screen is handled.
 */
package app.home2

import android.Manifest
import app.alarm4.DreamEntryRepository
import app.alarm4.PremiumStateManager
import app.core.RecordingStorageSettings
import app.main.screen.SleepTrackingConfig
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import time.Clock2 as TimeProvider
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.ui.sleep.StartSleepSessionStateMachine.State
import device.NotificationChannelChecker
import device.PermissionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class SleepStartStateMachine(
    val premiumRepository: PremiumStateManager,
    val sleepSessionRepository: SleepSessionRepo,
    val dailyGoalsRepository: DreamEntryRepository,
    val permissionStateProvider: PermissionChecker,
    val notificationsStateProvider: NotificationChannelChecker,
    val settings: SleepSoundSource,
    val config: SleepTrackingConfig,
    val shouldShowStorageWarning: RecordingStorageSettings,
) {

    /**
     * The screen the flow last settled on; resolveNextState writes it only when a pass ends, and
     * callers set it back to Init to restart.
     */
    val stateFlow = MutableStateFlow(State.Init)

    /**
     * True while the walk still sits on the published screen, which lets that screen be passed
     * without checking its input.
     */
    val isStateUpToDate: Boolean
        get() = state == latestState

    val latestState: State
        get() = stateFlow.value

    /**
     * Working state of a pass; it runs ahead of stateFlow until the pass settles.
     */
    var state = latestState
    /**
     * True from the sleep button until the night starts (StartSleepStateLambda, StartSleepSessionAction):
     * the home screen's restarts then leave the flow alone.
     */
    var flowUnderWay = false
    /** Read by SleepSessionEffects: a sequence marked irregular logs no pre-sleep onboarding events (none is marked yet). */
    var isIrregularOnboardingSequence = false
    var recordAudioGranted =
        permissionStateProvider.hasPermission(Manifest.permission.RECORD_AUDIO)

    /**
     * Reads every input once, so all decisions in one pass use the same snapshot.
     */
    suspend fun loadInputs(): InputStateSnapshot {
        val appPremium = premiumRepository.isPremium()
        val sessionsCount = sleepSessionRepository.sessionDao().deleteAllInactive() as Int
        val dailyGoalsCount = dailyGoalsRepository.dao.count()
        val micAllowed = permissionStateProvider.hasPermission(Manifest.permission.RECORD_AUDIO)
        val notificationsAllowed = notificationsStateProvider.areAllChannelsEnabled()
        val devicePlacementMattress = settings.devicePlacement == DevicePlacement.MATTRESS
        val devicePlacementEnabled = (settings as SettingsStore).showPositionBeforeSleeping
        val renleFenEnabled = settings.showRenleFenBeforeSleeping
        val dailyGoalsEnabled = (settings as SettingsStore).showDailyGoal
        val shownRenleFenRecently = isWithinPromptWindow(settings.lastViewedRenleFen)
        val shownDailyGoalRecently = isWithinPromptWindow((settings as SettingsStore).lastViewedDailyGoal)
        return InputStateSnapshot(appPremium, sessionsCount, dailyGoalsCount,  micAllowed, notificationsAllowed, devicePlacementMattress, devicePlacementEnabled, renleFenEnabled, dailyGoalsEnabled, shownRenleFenRecently, shownDailyGoalRecently)
    }

    suspend fun resolveNextState(): State {
        // Loop guard: with the nine states this allows 18 passes, while a full walk from Init to
        // StartSession takes nine.
        val maxLoopCount = State.values().size * 2
        state = latestState
        var previousState = latestState
        val inputs = withContext(Dispatchers.IO) {
            loadInputs()
        }
        var loopCount = 0
        // Advances through the screens until a state resolves to itself
        while (true) {
            loopCount += 1
            val transition = when (state) {
                State.Init -> State.MicScreen
                State.MicScreen -> if (isStateUpToDate || inputs.micAllowed) {
                    State.DontMissNotificationScreen
                } else state
                State.DontMissNotificationScreen -> {
                    if (isStateUpToDate || inputs.notificationsAllowed || inputs.hasSessions) {
                        State.DevicePlacement
                    } else state
                }
                // As the published screen, a mattress placement leads to its warning. Reached
                // mid-walk, the screen stays only if showing it is enabled; otherwise the walk
                // goes on to RenleFen.
                State.DevicePlacement -> when{
                    isStateUpToDate && inputs.devicePlacementMattress -> { State.MattressPlacementWarning }
                    !isStateUpToDate && inputs.devicePlacementEnabled -> { state }
                    else -> State.RenleFen
                }
                State.MattressPlacementWarning -> {
                    if (isStateUpToDate || !inputs.devicePlacementEnabled || !inputs.devicePlacementMattress) {
                        State.RenleFen
                    } else state
                }
                State.RenleFen -> {
                    if (isStateUpToDate || !inputs.renleFenEnabled || inputs.shownRenleFenRecently) {
                        State.DailyGoal
                    } else state
                }
                State.DailyGoal -> {
                    // Example: a non-premium user with 3 or more daily goals skips this screen;
                    // for premium users this threshold is never met.
                    val hasMetGoalThreshold = !inputs.appPremium && inputs.dailyGoalsCount >= 3
                    if (isStateUpToDate || !inputs.dailyGoalsEnabled || inputs.shownDailyGoalRecently || !inputs.hasSessions || hasMetGoalThreshold) {
                        State.StorageWarning
                    } else state
                }
                // Here the published state gives no pass. The screen clears only when recordings
                // are off, the promo does not apply, the warning was already shown, or at least 1
                // GiB (1024 × 1024 × 1024 bytes) is free.
                State.StorageWarning -> {
                    val storageWarning = shouldShowStorageWarning
                    val soundRecording = storageWarning.soundRecording
                    if (
                        !storageWarning.settings.soundRecordingsEnabled ||
                        !soundRecording.isEligibleForPromo() ||
                        storageWarning.settings.soundRecordingsStorageWarningShown ||
                        storageWarning.contextHolder.context.filesDir.usableSpace >= 1024L * 1024L * 1024L
                    ) {
                        State.StartSession
                    } else state
                }
                // Terminal state: it always resolves to itself, which ends the walk.
                State.StartSession -> State.StartSession
            }
            state = transition
            val hasStateChanged = previousState != transition
            // Checked before the settle test below, so reaching the limit throws
            // IllegalArgumentException instead of publishing.
            require(loopCount < maxLoopCount) {
                "Infinite Loop detected in StartSleepSessionStateMachine, state:$latestState, transitionState:$state"
            }
            // A state that maps to itself is the screen to show; it is published and returned.
            if (!hasStateChanged) {
                stateFlow.value = state
                return latestState
            }
            previousState = transition
        }
    }

    /**
     * Compares the time since timestamp with maxSessionGapToAutoMerge read as seconds. With 3600
     * and a view 30 minutes ago the result is true. A future timestamp gives a negative gap, so it
     * is also true.
     */
    fun isWithinPromptWindow(timestamp: Long): Boolean {
        val millisSinceViewed = TimeProvider.clock.currentTimeMillis() - timestamp
        return millisSinceViewed.milliseconds < config.maxSessionGapToAutoMerge.seconds
    }
}
