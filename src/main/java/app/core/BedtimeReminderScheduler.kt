package app.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.settings.BedtimeReminder
import app.settings.SleepSoundSource
import app.context.AppContextHolder
import time.Clock2 as AppClock
import la.ChartUtils
import org.threeten.bp.LocalDateTime
import com.dorbenor.app.component.receiver.AppBroadcastReceiver
import com.dorbenor.app.component.receiver.StartupBootUpReceiver
import timber.log.Timber

class BedtimeReminderScheduler(
    private val context: Context,
    private val appSettings: SleepSoundSource,
    private val alarmMgr: AlarmManager,
    private val startupReceiverController: AppContextHolder,
) {

    /**
     * Exact alarms need a runtime permission check only from Android 12 (S).
     */
    fun canScheduleExactAlarms(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmMgr.canScheduleExactAlarms()
        } else {
            true // always allowed pre-S
        }
    }

    fun buildReminderPendingIntent(): PendingIntent {
        val intent = Intent(context.applicationContext, AppBroadcastReceiver::class.java).apply {
            action = "bedtime_reminder_action"
        }

        // The fixed request code and action make every call return the same PendingIntent, so
        // cancel and set act on one reminder. FLAG_IMMUTABLE is required from S onward.
        return PendingIntent.getBroadcast(
            context,
            33024,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }

    fun scheduleReminders(reminders: List<BedtimeReminder>) {

        val awaitingEpochMillis = buildReminderPendingIntent()
        // Cancelling first means that when no reminder qualifies, no stale alarm stays scheduled.
        alarmMgr.cancel(awaitingEpochMillis)

        val validAlarms = mutableListOf<LocalDateTime>()

        reminders.forEach { alarm ->
            val todayUtcDateTime = AppClock.now()
            if (!alarm.enabled) return@forEach
            // a reminder time that has already passed today starts the search tomorrow
            val alreadyPassedToday = alarm.time.compareTo(todayUtcDateTime.toLocalTime()) < 0


            // firstCandidate and startDayIndex take the same one-day shift, so a found index
            // counts days from firstCandidate.
            val firstCandidate = todayUtcDateTime.with(alarm.time).plusDays(
                if (alreadyPassedToday) 1L else 0L
            )
            // The day bitmap runs Sunday (0) to Saturday (6), as the editor writes it: value % 7 gives Sunday 0. Example:
            // Saturday (6) with the time already passed gives (6 + 1) % 7 = 0, so the search wraps to Sunday.
            val startDayIndex = (todayUtcDateTime.dayOfWeek.value % 7 + if (alreadyPassedToday) 1 else 0) % 7
            var result: Int? = null
            // look for the first enabled day in the week's day bitmap
            for (index in 0 until 7) {
                // starting search from the closest day of the week
                val dayOfWeekIndex = (startDayIndex + index) % 7
                if ((alarm.cachedValue.value as BooleanArray)[dayOfWeekIndex]) { // alarm enabled for the day of week
                    // number of days until the alarm will trigger
                    result = index; break
                }
            }
            // A reminder with no enabled day adds no candidate.
            if (result != null) {
                // result is already 0..6, so % 7 leaves it unchanged.
                val daysUntilAlarm = result % 7
                val k = firstCandidate.plusDays(daysUntilAlarm.toLong())
                validAlarms.add(k)
            }
        }

        // Only the earliest candidate of all reminders is scheduled; the next is set when it fires.
        val nextAlarm = validAlarms.minOrNull()
        Timber.i("Next Alarm set is: %s", nextAlarm.toString())

        if (nextAlarm != null) {
            val normalizedInstant: Long = ChartUtils.toEpochMillis(nextAlarm)

            val pendingIntent = buildReminderPendingIntent()
            // RTC_WAKEUP with allow-while-idle fires at wall-clock time even in Doze.
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, normalizedInstant, pendingIntent)
        }

        // Reads the stored reminder list, not the reminders argument. Wrapping the result in a
        // list and calling any gives back the same boolean.
        val hasAtLeastOneAlarm = startupReceiverController.appSettings.bedtimeReminders
            .any { it.enabled }
            .let { listOf(it) }
            .any { it }
        Timber.i("StartupReceiverController enabled:$hasAtLeastOneAlarm")
        val component = ComponentName(
            startupReceiverController.context,
            StartupBootUpReceiver::class.java
        )
        // The boot receiver stays enabled only while some reminder is enabled. DONT_KILL_APP keeps
        // the app process alive through the change.
        startupReceiverController.context.packageManager.setComponentEnabledSetting(
            component,
            if (hasAtLeastOneAlarm) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            },
            PackageManager.DONT_KILL_APP,
        )

    }

    fun rescheduleFromSettings() {
        val bedtimeReminders = appSettings.bedtimeReminders
        scheduleReminders(bedtimeReminders)
    }
}
