package com.dorbenor.app.alarm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm2.AlarmHandler
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The snooze action of the alarm notification: the alarm stops and rings again after the snooze
 * length the user chose.
 */
class AlarmSnoozeReceiver : BroadcastReceiver(), KoinComponent {
    private val alarmHandler: AlarmHandler by inject()
    private val settings: SleepSoundSource by inject()

    override fun onReceive(context: Context, intent: Intent) {
        alarmHandler.scheduleSnooze((settings as SettingsStore).alarmSnooze.minutes * 60_000L)
    }
}
