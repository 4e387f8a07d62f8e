/*
 * Holds the state of the night screen. The init block seeds the screen state from stored settings:
 * the dismissing flag, the selectable sleep-aid durations, and the night context. It also derives
 * the alarm time and wake-up window from any stored snooze window, and records a screen view.
 * Background work is launched as numbered NightScreenTask coroutines in viewModelScope, and a
 * sound preload task runs on audioRepo for the selected sleep sounds. selectPage starts another
 * NightScreenTask on the IO dispatcher. Other parts of the screen read screenState, nightEvents
 * and screen.
 */
package app.ui.night

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.m0_2
import androidx.lifecycle.SavedStateHandle as z0_2
import app.alarm4.AlarmHost
import app.alarm2.AlarmHandler
import app.alarm5.AlarmLabelFormatter
import app.analytics.NotificationPermissionHelper
import app.audio.LevelMeter
import app.concurrency.CoroutineLauncher
import app.core.AppStateAggregator
import app.core.PremiumSleepAidResolver
import time.Clock2
import app.flow2.SleepController
import app.log.ui.LogViewModel
import app.remoteconfig.UpgradeScreenProvider
import app.sleep3.NightTimeServiceLauncher
import app.date.TimeFormatter
import app.alarm4.NightAudioRepo
import analytics2.AnalyticsTracker
import audio.SoundPreloadTask
import collectionutils.ListConversions
import com.dorbenor.app.R
import com.dorbenor.app.model.sound.LorsaZoDuration
import com.dorbenor.app.ui.model.NightScreenContextUi
import dispatchers.IoDispatcher
import events.SingleLiveEvent
import settings.SavedNightContext
import app.settings.SleepSoundSource
import sleepaid.SleepAidDurationItem
import timeutil.TimeConverter
import kotlin.math.ceil
import kotlin.time.DurationUnit

class NightScreenViewModel(
    val savedStateHandle: z0_2,
    val settings: SleepSoundSource,
    val sleepAidDurationUseCase: PremiumSleepAidResolver,
    val alarmRepo: AlarmHost,
    val nightTimeServiceManager: NightTimeServiceLauncher,
    val alarmHandler: AlarmHandler,
    val logCommonStateRepository: LogViewModel,
    val audioHelper: LevelMeter,
    val analytics: AnalyticsTracker,
    val permissionHelper: NotificationPermissionHelper,
    val textResources: AlarmLabelFormatter,
    val appLifecycleProvider: SleepController,
    val dateTimeUtils: TimeFormatter,
    val getSleepTrackingPermissionsInfo: AppStateAggregator,
    val audioRepo: NightAudioRepo,
    remoteConfigRepo: UpgradeScreenProvider,
) : ViewModel(), PaywallEvent {

    val alarmType = settings.alarmType
    /**
     * Starts from the settings value and is replaced by the stored alarm's window when one exists.
     */
    var wakeupWindow: Int = settings.wakeupWindow.minutes

    @JvmField val screenState = NightScreenState()
    val nightEvents: SingleLiveEvent<Any?> = SingleLiveEvent()
    val mutableScreen = m0_2(ChangeVolumeWarningVisibility(false))
    val screen: m0_2<ChangeVolumeWarningVisibility> = mutableScreen
    var alarmMinutes: Int = 0

    init {
        audioHelper.setLevel(50)
        val dismissing = settings.isDismissing
        screenState.dismissing.value = dismissing
        CoroutineLauncher.launch(viewModelScope, null, NightScreenTask(this, null, 2), 3)
        // One item per LorsaZoDuration entry, in declaration order. Minutes round up, so 90
        // seconds is labelled 2. Only the entry equal to `currentDuration()` is selected.
        screenState.sleepAidDurations = ListConversions.toImmutable(
            LorsaZoDuration.entries.map { duration ->
                val minutes = ceil(duration.duration.toDouble(DurationUnit.MINUTES)).toInt()
                // The rounded minute count is both the plural quantity and the format argument, so
                // 1 selects the singular form.
                val label = textResources.getPluralString(arrayOf<Any>(minutes), R.plurals._0025d_MINS, minutes)
                val selected = duration == sleepAidDurationUseCase.getDefaultDuration()
                SleepAidDurationItem(duration, label, selected)
            }
        )
        val savedContext = settings.savedNightContext
        if (savedContext != null) {
            screenState.context.value = NightScreenContextUi.fromId(savedContext.contextId)
        }
        val today = Clock2.today()
        // When no context is saved, or the saved one is dated before today, the context advances
        // once and is stored with today's date. With nothing saved, the advance starts from the
        // last entry of all(). A second launch on the same day keeps the saved context unchanged.
        if (savedContext == null || savedContext.date != today) {
            val contextId = if (savedContext != null) {
                savedContext.contextId
            } else {
                NightScreenContextUi.all().last().contextType.id
            }
            screenState.context.value = NightScreenContextUi.fromId(contextId).next()
            settings.savedNightContext = SavedNightContext(today, screenState.context.value.contextType.id)
        }
        CoroutineLauncher.launch(viewModelScope, null, NightScreenTask(this, null, 3), 3)
        CoroutineLauncher.launch(viewModelScope, null, NightScreenTask(this, null, 4), 3)
        CoroutineLauncher.launch(viewModelScope, null, NightScreenTask(this, null, 5), 3)
        CoroutineLauncher.launch(viewModelScope, null, NightScreenTask(this, null, 6), 3)
        CoroutineLauncher.launch(viewModelScope, null, NightScreenTask(this, null, 7), 3)
        CoroutineLauncher.launch(viewModelScope, null, NightScreenTask(this, null, 8), 3)
        CoroutineLauncher.launch(viewModelScope, null, NightScreenTask(this, null, 0), 3)
        CoroutineLauncher.launch(viewModelScope, null, NightScreenTask(this, null, 1), 3)
        val scheduledAlarm = alarmHandler.settings.alarmSnoozeWindow
        val alarmTime = scheduledAlarm?.endTime ?: -1L
        // -1L marks the absence of an alarm. Otherwise the end time becomes minutes since
        // midnight, so 07:30 gives 450.
        if (alarmTime != -1L) {
            val time = TimeConverter.toLocalDateTime(Double.NaN, alarmTime).time
            alarmMinutes = time.hour * 60 + time.minute
            wakeupWindow = scheduledAlarm?.minutes ?: wakeupWindow
        }
        analytics.trackScreen("sleep")
        val selectedSounds = settings.lorsaZoSound
        val sleepSoundsEnabled = settings.isLorsaZoEnabled
        // Passes the enabled flag along with the selected sounds, so the preload task receives
        // both values as they were read here.
        CoroutineLauncher.launch(audioRepo, null, SoundPreloadTask(1, selectedSounds, audioRepo, null, sleepSoundsEnabled), 3)
    }

    fun selectPage(page: Int) {
        // The page number travels in the task's second slot, whereas init passes null there and a
        // task code in the third.
        CoroutineLauncher.launch(viewModelScope, IoDispatcher, NightScreenTask(this, page, null), 2)
    }
}
