/*
 * Handles values for a NightTimeServiceUseCase: with caseId 0 each value is a new SleepSegment,
 * and any other id destroys the use case. For a segment it logs it, stamps lastRecordingEndTime
 * and, when the smart alarm is selected, checks whether now lies in the wake window and whether
 * the latest segment shows enough motion to trigger the alarm. It then launches a coroutine for
 * the segment in the recording context and logs its completion through CoroutineCompletionLogger
 * case 0.
 */
package app.sleep3

import androidx.compose.material3.t2

import com.dorbenor.app.alarm.WakeUpType
import com.dorbenor.app.model.AlarmType
import com.dorbenor.core.model.DeviceOrientation
import com.dorbenor.sleepanalyzer.model.MotionSignal

import app.settings.SettingsStore as SleepSettingsImpl
import config.StringResources
import app.alarm2.AlarmHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.signal.SegmentAnalyzer
import app.signal.motionLevel
import app.alarm3.AlarmSnoozeWindow
import time.Clock2 as TimeSource
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.chartmodel.SleepSegment
import app.threading.ThreadChecker
import timber.log.Timber

class NightTimeServiceMessageHandler(private val useCase: NightTimeServiceUseCase, private val caseId: Int) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val segment = value as SleepSegment
                val settings = useCase.settings
                val alarmHandler = useCase.alarmHandler
                Timber.tag("NightTimeServiceUseCase")
                Timber.i(
                    runCatching { "onNewSegmentAvailable:$segment" }
                        .getOrElse { "Unable to execute msg(), $it" }
                )
                val orientationCompanion = DeviceOrientation.Companion
                val currentTimeMillis = TimeSource.clock.currentTimeMillis()
                val settingsImpl = settings as SleepSettingsImpl
                // Written for every segment, smart alarm or not, so the settings keep the time of
                // the latest segment arrival.
                settingsImpl.lastRecordingEndTime = currentTimeMillis
                if (settingsImpl.alarmType == AlarmType.SMART_ALARM) {
                    val now = TimeSource.clock.currentTimeMillis()
                    val handlerSettings = alarmHandler.settings as SleepSettingsImpl
                    // Without a stored snooze window, endTime -1 is used, which the check below
                    // reads as no pending snooze.
                    val snoozeWindow = handlerSettings.alarmSnoozeWindow ?: AlarmSnoozeWindow(-1L, 0)
                    val alarmTime = alarmHandler.getNowZoned()
                    val wakeupTime = alarmHandler.computeTriggerTime(alarmTime, true)
                    val window = handlerSettings.wakeupWindow
                    // A 30-minute wake-up window gives 1,800,000 ms; with wakeupTime at 07:00 the
                    // window opens after 06:30, so a segment arriving at 06:45 is inside.
                    val wakeupWindowMillis = window.minutes * 60000L
                    val snoozeAlarmTime = snoozeWindow.endTime
                    // A pending snooze alarm (-1 means none) defines the window, otherwise the wake-up window before the alarm does
                    val isInSmartAlarmWindow = if (snoozeAlarmTime != -1L) {
                        // For example endTime 08:10 with 10 minutes opens the window after 08:00;
                        // the comparison is strict, so exactly 08:00 is outside.
                        now > snoozeAlarmTime - snoozeWindow.minutes * 60000L
                    } else {
                        now > wakeupTime - wakeupWindowMillis
                    }
                    Timber.tag("AlarmHandler")
                    val builder = StringBuilder()
                    builder.append("isInSmartAlarmWindow = $isInSmartAlarmWindow")
                    if (isInSmartAlarmWindow) {
                        builder.append(",")
                        builder.append("snoozeWindow = $snoozeWindow,")
                        builder.append("alarmTime = $alarmTime,")
                        builder.append("wakeupTime = $wakeupTime,")
                        builder.append("wakeupWindow = $window,")
                        builder.append("wakeupWindowMillis = $wakeupWindowMillis")
                    }
                    Timber.i(builder.toString())
                    // Skipped while the alarm is already firing, so later segments do not trigger
                    // a running alarm again.
                    if (isInSmartAlarmWindow && !alarmHandler.alarmFiring) {
                        val segments = useCase.sleepSegments.map { SleepStageSegmentWrapper(it!!) }
                        val lastSegment = segments.lastOrNull()
                        val type = if (lastSegment == null) {
                            WakeUpType.NONE
                        } else {
                            ThreadChecker.checkThread()
                            // classifySegments writes each segment's motion level back into its
                            // wrapper through the callback; the check below reads that level from
                            // the last wrapper.
                            SegmentAnalyzer.classifySegments(segments) { wrapper, level -> wrapper.motionAnalysis.motionLevel = level }
                            val unknownSignal = MotionSignal.unknown
                            // Enough motion in the latest segment counts as waking up
                            if (lastSegment.motionAnalysis.motionLevel >= 2.0f) WakeUpType.WAKE_UP else WakeUpType.NONE
                        }
                        // A last-segment level of 2.5 gives WAKE_UP and triggers the alarm; 1.5
                        // gives NONE, as does an empty segment list.
                        if (type == WakeUpType.WAKE_UP) {
                            alarmHandler.triggerAlarm()
                        }
                    }
                }
                // The segment coroutine is launched in every case, whether or not the alarm was
                // triggered above.
                val context = useCase.recordingContext
                if (StringResources.loggingEnabled) {
                    Timber.tag("NewSegment")
                    Timber.i(
                        runCatching { "launch coroutine" }
                            .getOrElse { "Unable to execute msg(), $it" }
                    )
                }
                @Suppress("UNCHECKED_CAST")
                useCase.launch(
                    context,
                    block = t2(null, useCase, segment) as suspend CoroutineScope.() -> Unit
                ).invokeOnCompletion(CoroutineCompletionLogger(0) as (Throwable?) -> Unit)
            }
            else -> {
                // Any caseId other than 0 treats the value as a completion cause and destroys the
                // use case whether that cause is null or not.
                val e = value as Throwable?
                useCase.destroy()
            }
        }
    }
}
