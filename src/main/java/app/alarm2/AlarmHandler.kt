/*
 * Schedules the wake-up alarm through AlarmManager and plays it when it fires. scheduleAlarm sets
 * the main alarm and, for smart or standard alarms with gentle awakening on, an earlier
 * gentle-awakening alarm and a fade-out alarm; request codes 0, 1 and 2 keep these three
 * PendingIntents apart. The three SetAskMeAction fields remember what was scheduled so later calls
 * can cancel it. startSmartAlarm, handleAlarmBroadcast and triggerAlarm all end in startAlarm,
 * which loads the sounds, starts the audio, posts ongoing notification 1 and shows the night
 * screen. stopAlarm and scheduleSnooze undo that state, and scheduleSnooze also emits on
 * dismissEvents.
 */
package app.alarm2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

import app.settings.SelectedSoundsLoader
import app.settings.SettingsStore
import app.settings.SleepSoundSource

import app.alarm3.AlarmSnoozeWindow as SnoozeTime

import app.alarm4.AlarmHost
import app.alarm4.NightAlarmAudio
import app.alarm4.NightAudioRepo
import app.alarm4.PremiumItemsUseCase
import app.alarm4.SoundCountRepo

import app.core.NotificationBuilder
import app.core.applyAlarmContent

import app.sleep3.NightTimeServiceLauncher
import app.sleep3.SetAskMeAction

import app.sound.MetadataLoader

import app.analytics.NotificationPermissionHelper

import analytics2.AnalyticsTracker

import time.Clock2
import app.scope.AppScope

import la.ChartUtils
import app.coroutines3.toDuration

import app.logging.AppLogger

import com.dorbenor.app.alarm.receiver.GentleAwakeningFadeOutReceiver
import com.dorbenor.app.alarm.receiver.GentleAwakeningReceiver
import com.dorbenor.app.component.receiver.AppBroadcastReceiver
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.sound.AlarmSound
import com.dorbenor.app.model.sound.GentleAwakeningSound
import com.dorbenor.app.ui.launch.LaunchActivity
import com.dorbenor.app.ui.night.NightScreenActivity

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

/**
 * alarmRepository supplies the alarm's time of day, and settings is both read and written back
 * (snooze window, last alarm sound id).
 */
class AlarmHandler(
    private val context: Context,
    private val alarmRepository: AlarmHost,
    val settings: SleepSoundSource,
    private val permissionHelper: NotificationPermissionHelper,
    private val nightTimeServiceManager: NightTimeServiceLauncher,
    private val analytics: AnalyticsTracker,
    private val nightAudioRepository: NightAudioRepo,
    private val soundUiUtil: MetadataLoader,
    private val soundScapeRepository: SoundCountRepo,
    private val premiumItemsRepository: PremiumItemsUseCase,
    private val createNotificationUseCase: NotificationBuilder,
) {
    /**
     * Null until something is scheduled; each cancel site only acts on the fields that are set, so
     * cancelling before any scheduling does nothing. The fields are not cleared after cancelling.
     */
    var mainAlarmIntent: SetAskMeAction? = null
    var fadeOutIntent: SetAskMeAction? = null
    var gentleAwakeningIntent: SetAskMeAction? = null
    /**
     * Set true by the private triggerAlarm and false by stopAlarm; nothing in this class reads it.
     */
    var alarmFiring: Boolean = false

    private val alarmManager: AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * Null while nothing plays. startSmartAlarm publishes the gentle-awakening sounds here, the
     * private triggerAlarm fills it only if it is still null, and stopAlarm resets it.
     */
    val alarmState = MutableStateFlow<AlarmSounds?>(null)
    /**
     * The buffer of one lets tryEmit in scheduleSnooze return without suspending; with no
     * collector the event is simply dropped, since there is no replay.
     */
    val dismissEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun showNightScreen() {
        // Below API 29 the overlay permission is not checked
        val show = Build.VERSION.SDK_INT < 29 ||
            Settings.canDrawOverlays(context) ||
            nightTimeServiceManager.started
        // From API 29 on, the night screen is skipped unless the app may draw overlays or the
        // night-time service has started.
        if (!show) return

        val intent = Intent(context, NightScreenActivity::class.java)
        // The activity is started from a plain Context, which needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("wakeup", true)
        AppLogger.info("Creating NightScreenActivity with wakeup")
        context.startActivity(intent)
    }

    fun cancelPendingWakeups() {
        AppLogger.tag("AlarmHandler")
        AppLogger.info("cancelPendingWakeups")
        // AlarmManager.cancel matches on an equivalent PendingIntent, so rebuilding it from the
        // stored action removes the earlier registration.
        mainAlarmIntent?.let { alarmManager.cancel(it.pendingIntent()) }
        gentleAwakeningIntent?.let { alarmManager.cancel(it.pendingIntent()) }
        fadeOutIntent?.let { alarmManager.cancel(it.pendingIntent()) }
    }

    /**
     * The alarm sound goes through SelectedSoundsLoader with the premium items, while the
     * gentle-awakening sound is picked straight from settings.gentleAwakenings.
     */
    private suspend fun loadSounds(): AlarmSounds {
        val alarmSound =
            SelectedSoundsLoader.load(settings, premiumItemsRepository)
                .playSelected(soundUiUtil, soundScapeRepository, AlarmSound)
        val gentleAwakeningSound =
            settings.gentleAwakenings.playSelected(soundUiUtil, soundScapeRepository, GentleAwakeningSound)
        return AlarmSounds(alarmSound, gentleAwakeningSound)
    }

    fun logAlarmPlayed(gentleAwakening: Boolean, fromSnooze: Boolean, alarmFilename: String?) {
        val alarmType = settings.alarmType
        // The wake-up window and the minutes to it are reported only for SMART_ALARM; other types
        // send null for both.
        val wakeUpWindow = when (alarmType) {
            AlarmType.SMART_ALARM -> settings.wakeupWindow
            else -> null
        }
        val minsToWakeWindow: Int? = when (alarmType) {
            AlarmType.SMART_ALARM -> try {
                // Computes now minus the alarm's time within one day, so it is negative before the
                // alarm: alarm 07:00 and now 06:40 give -20. Any exception is logged and reported
                // as null so the analytics call still runs.
                Duration.between(getNowZoned(), Clock2.localTime()).toMinutes().toInt()
            } catch (e: Exception) {
                AppLogger.tag("AlarmHandler")
                AppLogger.error("logAlarmPlayed: $e", e)
                null
            }
            else -> null
        }
        AppLogger.tag("AlarmHandler")
        AppLogger.debug("minsToWakeWindow:$minsToWakeWindow")
        analytics.logAlarmPlayed(
            alarmType,
            gentleAwakening,
            wakeUpWindow?.minutes,
            minsToWakeWindow,
            fromSnooze,
            alarmFilename ?: "-"
        )
    }

    /**
     * Returns the current alarm's configured time of day, not the current time.
     */
    fun getNowZoned(): LocalTime {
        return alarmRepository.currentAlarm.time.toDuration()
    }

    fun scheduleAlarm() {
        // Cancelling first means a second call replaces the earlier alarms instead of adding more.
        cancelPendingWakeups()
        val standardAlarmType = settings.alarmType

        val mainIntent = Intent(context, AppBroadcastReceiver::class.java)
        mainIntent.action = "alarm_action"
        mainIntent.putExtra("from_snooze", false)
        mainAlarmIntent = SetAskMeAction(context, 0, mainIntent)
        // Passing true rolls a time already past today over to tomorrow.
        val alarmTime = computeTriggerTime(getNowZoned(), true)
        AppLogger.tag("AlarmHandler")
        AppLogger.info(
            "Scheduling alarm in: ${(alarmTime - Clock2.currentTimeMillis()) / 1000} seconds, (${
                ChartUtils.dateTimeOf(
                    Double.NaN, alarmTime
                )
            })"
        )
        setAlarmClock(alarmTime, mainAlarmIntent)

        if ((standardAlarmType == AlarmType.SMART_ALARM || standardAlarmType == AlarmType.STANDARD_ALARM) && settings.gentleAwakeningEnabled) {
            val intent = Intent(context, GentleAwakeningReceiver::class.java)
            gentleAwakeningIntent = SetAskMeAction(context, 1, intent)

            // With a 30-minute gentle awakening and the alarm at 07:00, 30 × 60000 ms earlier
            // gives 06:30.
            val gentleAwakeningTime = alarmTime - settings.gentleAwakeningDuration.minutes * 60000L
            setAlarmClock(gentleAwakeningTime, gentleAwakeningIntent)
            scheduleFadeOut(alarmTime)
            AppLogger.tag("AlarmHandler")
            AppLogger.info("Scheduling for soft awakening in: ${(gentleAwakeningTime - Clock2.currentTimeMillis()) / 1000} seconds")
        }
    }

    /**
     * Cancels its own earlier fade-out first, because startSmartAlarm calls this again with a new
     * main time.
     */
    fun scheduleFadeOut(mainAlarmTime: Long) {
        fadeOutIntent?.let { alarmManager.cancel(it.pendingIntent()) }
        val intent = Intent(context, GentleAwakeningFadeOutReceiver::class.java)
        fadeOutIntent = SetAskMeAction(context, 2, intent)
        // The fade-out fires fadeInDuration before the main alarm; if that were one minute, a
        // 07:00 alarm would fade out at 06:59.
        val alarmTime = mainAlarmTime - NightAlarmAudio.fadeInDuration.toMillis()
        AppLogger.tag("AlarmHandler")
        AppLogger.info("Scheduling soft awakening fade out in: ${(alarmTime - Clock2.currentTimeMillis()) / 1000} seconds")
        setAlarmClock(alarmTime, fadeOutIntent)
    }

    /**
     * setAlarmClock registers an alarm clock the system treats as user-visible; tapping it in the
     * system UI opens LaunchActivity through showPendingIntent.
     */
    fun setAlarmClock(alarmTime: Long, alarmAction: SetAskMeAction?) {
        AppLogger.tag("AlarmHandler")
        AppLogger.info(
            "setAlarmClock:${
                ChartUtils.dateTimeOf(
                    Double.NaN, alarmTime
                )
            }, intent:${alarmAction?.intent}, extras:${alarmAction?.intent?.extras}"
        )
        // The log line runs first, then a null action throws IllegalArgumentException before
        // anything is registered.
        requireNotNull(alarmAction)
        val mainPendingIntent = alarmAction.pendingIntent()
        val showIntent = Intent(alarmAction.context, LaunchActivity::class.java)
        // The activity PendingIntent reuses the action's request code and flags; being an activity
        // intent, it stays separate from the broadcast one.
        val showPendingIntent = PendingIntent.getActivity(
            alarmAction.context, alarmAction.requestCode, showIntent, alarmAction.flags
        )
        val clockInfo = AlarmManager.AlarmClockInfo(alarmTime, showPendingIntent)

        alarmManager.setAlarmClock(clockInfo, mainPendingIntent)
    }

    fun scheduleSnooze(snoozeDuration: Long): SnoozeTime {
        cancelPendingWakeups()
        val mainIntent = Intent(context, AppBroadcastReceiver::class.java)
        mainIntent.action = "alarm_action"
        mainIntent.putExtra("from_snooze", true)
        mainAlarmIntent = SetAskMeAction(context, 0, mainIntent)
        val triggerTime = Clock2.currentTimeMillis() + snoozeDuration
        val alarmType = settings.alarmType

        // For a smart alarm a snooze never ends before today's alarm time. Now 06:40 with a
        // 10-minute snooze gives 06:50 < 07:00, so the alarm is set for 07:00 with minutes = 10.
        // Passing false keeps the time on today, so once it is past, the snooze end is used with 0
        // minutes.
        val snoozeTime: SnoozeTime = if (alarmType == AlarmType.SMART_ALARM) {
            val alarmTime = computeTriggerTime(getNowZoned(), false)
            if (triggerTime < alarmTime) {
                SnoozeTime(
                    endTime = alarmTime, minutes = ((alarmTime - triggerTime) / (1 * 60 * 1000)).toInt()
                )
            } else {
                SnoozeTime(triggerTime, 0)
            }
        } else {
            SnoozeTime(triggerTime, 0)
        }
        AppLogger.tag("AlarmHandler")
        AppLogger.info("Scheduling alarm to wake from snooze in: ${(triggerTime - Clock2.currentTimeMillis()) / 1000} seconds")
        setAlarmClock(snoozeTime.endTime, mainAlarmIntent)
        // The snooze window is stored in settings so other code can read when the alarm resumes.
        settings.alarmSnoozeWindow = snoozeTime

        // Stops at once and without release, then signals listeners that the alarm was dismissed.
        stopAlarm(useFadeOutTime = false)
        dismissEvents.tryEmit(Unit)
        return snoozeTime
    }

    fun startSmartAlarm() {
        AppLogger.tag("AlarmHandler")
        AppLogger.info("startSmartAlarm")
        // Gentle awakening starts now, so its pending alarm and the old fade-out are dropped.
        gentleAwakeningIntent?.let { alarmManager.cancel(it.pendingIntent()) }
        fadeOutIntent?.let { alarmManager.cancel(it.pendingIntent()) }

        showNightScreen()
        if (settings.gentleAwakeningEnabled) {
            // The gentle awakening's sound starts, and its sounds are published
            AppScope.launch {
                val sounds = loadSounds()
                nightAudioRepository.startAlarm(sounds.gentleAwakeningSound, gentle = true)
                alarmState.value = sounds
            }
            // Despite the name, this is the gentle-awakening length in milliseconds.
            val fadeOutTime = settings.gentleAwakeningDuration.minutes * 60000L
            val mainAlarmTime = computeTriggerTime(getNowZoned(), true)
            val rampUpTriggerTime: Long = Clock2.currentTimeMillis() + fadeOutTime
            // If the gentle awakening would end before the planned main alarm, the main alarm is
            // moved up to its end. Now 06:35 with 20 minutes gives 06:55 < 07:00, so it moves to
            // 06:55 and the fade-out follows it. Otherwise the original main alarm stays.
            if (rampUpTriggerTime < mainAlarmTime) {
                mainAlarmIntent?.let { alarmManager.cancel(it.pendingIntent()) }
                val mainIntent = Intent(context, AppBroadcastReceiver::class.java)
                mainIntent.action = "alarm_action"
                mainIntent.putExtra("from_snooze", false)
                mainAlarmIntent = SetAskMeAction(context, 0, mainIntent)

                AppLogger.tag("AlarmHandler")
                AppLogger.info("Scheduling alarm following soft awakening in: ${fadeOutTime / 1000} seconds")
                setAlarmClock(rampUpTriggerTime, mainAlarmIntent)
                scheduleFadeOut(rampUpTriggerTime)
            }
        } else {
            // Without gentle awakening, the pending main alarm is cancelled and the alarm sounds
            // now.
            mainAlarmIntent?.let { alarmManager.cancel(it.pendingIntent()) }
            AppScope.launch {
                startAlarm(false)
            }
        }
    }

    /**
     * The main alarm went off, or a snooze ran out: the pending gentle awakening is dropped, the
     * alarm sounds and its playing is logged.
     */
    suspend fun handleAlarmBroadcast(fromSnooze: Boolean) {
        AppLogger.tag("AlarmHandler")
        AppLogger.info("handleAlarmBroadcast fromSnooze:$fromSnooze")
        gentleAwakeningIntent?.let { alarmManager.cancel(it.pendingIntent()) }
        startAlarm(fromSnooze)
    }

    /**
     * Loads the alarm, starts its sound through the night audio (the sleep aid stops, the volume is set to the alarm
     * volume, the sound fades in when alarmFadeIn is on), shows it and logs its playing.
     */
    suspend fun startAlarm(fromSnooze: Boolean) {
        AppLogger.tag("AlarmHandler")
        AppLogger.debug("startAlarm(fromSnooze: $fromSnooze)")
        val sounds = loadSounds()
        nightAudioRepository.startAlarm(sounds.alarmSound)
        (settings as SettingsStore).lastAlarmSoundId = sounds.alarmSound.id
        triggerAlarm(sounds)
        // The title comes from alarmState, which may still hold the sounds startSmartAlarm loaded,
        // because the private triggerAlarm keeps an existing value.
        logAlarmPlayed(settings.gentleAwakeningEnabled, fromSnooze, alarmState.value?.alarmSound?.title)
    }

    /** The smart alarm saw the sleeper wake in its window: the planned main alarm is dropped and the alarm sounds now. */
    fun triggerAlarm() {
        mainAlarmIntent?.let { alarmManager.cancel(it.pendingIntent()) }
        AppScope.launch { startAlarm(false) }
    }

    private fun triggerAlarm(sounds: AlarmSounds) {
        alarmFiring = true
        // compareAndSet keeps sounds that startSmartAlarm already published instead of replacing
        // them.
        alarmState.compareAndSet(null, sounds)
        val notification = createNotificationUseCase.createOngoingNotification("dorbenor_alarm") { createNotificationUseCase.applyAlarmContent(this) }
        // Notification id 1 must match the cancel in stopAlarm.
        NotificationManagerCompat.from(context).notify(1, notification)
        showNightScreen()
    }

    fun stopAlarm(useFadeOutTime: Boolean) {
        // A normal stop fades out over 500 ms and releases the player; a snooze stops at once and
        // does not release it.
        nightAudioRepository.fadeOutAndStop(fadeOutDuration = if (useFadeOutTime) Duration.ofMillis(500) else Duration.ZERO, release = useFadeOutTime)
        alarmFiring = false
        alarmState.value = null
        NotificationManagerCompat.from(context).cancel(1)
    }

    // if not snooze, should be after current time (i.e. target tomorrow if in past)
    fun computeTriggerTime(nowZoned: LocalTime, isFirstAlarm: Boolean): Long {
        val now = Clock2.now()
        var alarmTime = now.with(nowZoned)
        // Today's date is combined with the alarm time: now 23:00 and alarm 07:00 give 07:00
        // today, which is past, so one day is added. With isFirstAlarm false, a past time stays on
        // today.
        if (isFirstAlarm && alarmTime < now) {
            alarmTime = alarmTime.plusDays(1)
        }
        return ChartUtils.toEpochMillis(alarmTime)
    }
}
