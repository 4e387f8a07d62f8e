package com.dorbenor.app.alarm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm2.AlarmHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The gentle awakening wakeup before the alarm: its sound starts and the main alarm is set to follow.
 */
class GentleAwakeningReceiver : BroadcastReceiver(), KoinComponent {
    private val alarmHandler: AlarmHandler by inject()

    override fun onReceive(context: Context, intent: Intent) {
        alarmHandler.startSmartAlarm()
    }
}
