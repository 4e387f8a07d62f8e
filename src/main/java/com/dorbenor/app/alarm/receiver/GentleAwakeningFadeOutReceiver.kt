package com.dorbenor.app.alarm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm2.AlarmHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fires the fade-in time before the main alarm: the gentle awakening sound fades out, so that the
 * alarm can fade in.
 */
class GentleAwakeningFadeOutReceiver : BroadcastReceiver(), KoinComponent {
    private val alarmHandler: AlarmHandler by inject()

    override fun onReceive(context: Context, intent: Intent) {
        alarmHandler.stopAlarm(useFadeOutTime = true)
    }
}
