package com.dorbenor.app.alarm.receiver

/**
 * The snooze window under the package of the alarm receivers, where the settings read it.
 */
typealias AlarmSnoozeWindow = app.alarm3.AlarmSnoozeWindow
