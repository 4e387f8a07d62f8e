package com.dorbenor.app.alarm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm2.AlarmHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The stop action of the alarm notification: the alarm fades out and stops.
 */
class AlarmStopReceiver : BroadcastReceiver(), KoinComponent {
    private val alarmHandler: AlarmHandler by inject()

    override fun onReceive(context: Context, intent: Intent) {
        alarmHandler.stopAlarm(useFadeOutTime = true)
        alarmHandler.dismissEvents.tryEmit(Unit)
    }
}
