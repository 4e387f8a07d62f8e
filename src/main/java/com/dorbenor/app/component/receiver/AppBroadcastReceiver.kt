/*
 * Routes broadcasts by their action string, and any other action is only logged. "alarm_action"
 * passes the from_snooze extra, which defaults to false, to the injected alarm handler on a
 * coroutine in AppScope. "bedtime_reminder_action" posts a reminder notification when the stored
 * recording start time is 0, then reschedules reminders from settings. The three dependencies come
 * from Koin lazily, on first use inside onReceive.
 */
package com.dorbenor.app.component.receiver

import app.alarm2.AlarmHandler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.scope.AppScope
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.core.BedtimeNotificationScheduler
import app.core.BedtimeReminderScheduler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val alarmHandler: AlarmHandler by inject()
    private val bedtimeReminderNotifier: BedtimeNotificationScheduler by inject()
    private val reminderScheduler: BedtimeReminderScheduler by inject()

    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.info("IntentReceiverApp onReceive $intent")
        when (intent.action) {
            "alarm_action" -> {
                AppLogger.info("IntentReceiverApp Alarm broadcast received")
                val handler = alarmHandler
                val fromSnooze = intent.getBooleanExtra("from_snooze", false)
                // launch returns at once, so onReceive finishes without waiting for the alarm
                // handler to complete its work.
                AppScope.scope.launch {
                    handler.handleAlarmBroadcast(fromSnooze)
                }
            }
            "bedtime_reminder_action" -> {
                AppLogger.info("IntentReceiverApp Bedtime reminder broadcast received")
                // The reminder is only shown while no session is in progress.
                if (bedtimeReminderNotifier.sessionStore.activeRecordingStartTime == 0L) {
                    bedtimeReminderNotifier.postBedtimeNotification()
                } else {
                    AppLogger.debug("No need to show bedtime reminder notification")
                }
                // This runs in both branches, so the next reminder is scheduled whether or not one
                // was just shown.
                reminderScheduler.rescheduleFromSettings()
            }
        }
    }
}
