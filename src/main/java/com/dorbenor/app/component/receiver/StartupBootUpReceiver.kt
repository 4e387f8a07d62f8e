/*
 * Re-arms bedtime reminders from stored settings once the device finishes booting; any other
 * action that reaches this receiver is logged and otherwise ignored.
 */
package com.dorbenor.app.component.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging.AppLogger
import app.core.BedtimeReminderScheduler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StartupBootUpReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved from Koin on first access, inside onReceive.
     */
    private val reminderScheduler: BedtimeReminderScheduler by inject()

    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.info("IntentReceiverBoot Startup Boot broadcast received: $intent")
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            reminderScheduler.rescheduleFromSettings()
        }
    }
}
