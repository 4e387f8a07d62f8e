package com.dorbenor.app.sleeptracking

import analytics2.AnalyticsTracker
import android.os.Bundle
import app.alarm2.AlarmHandler
import app.analytics2.AnalyticsLogger
import app.audio.LevelMeter
import app.logging.AppLogger

/**
 * Holds what the night tracking service shares with the collectors it starts.
 */
class NightTimeServiceHelper(val service: NightTimeService)

/** The analytics logger that the service's events go to. */
val AnalyticsTracker.analytics: AnalyticsLogger get() = firebase

/**
 * Adds the running session to an event: the reasons the session may be tracked badly and, when
 * [withDuration] is set, the seconds since the session's reference start.
 */
fun AnalyticsTracker.addSessionProperties(bundle: Bundle, withDuration: Boolean) {
    val referenceStartTime = settings.currentSessionRefDate
    if (withDuration && referenceStartTime > 0L) {
        bundle.putInt("duration", ((System.currentTimeMillis() - referenceStartTime) / 1000L).toInt())
    }
    if (issueReasons.isNotEmpty()) {
        bundle.putString("issue_reasons", issueReasons.joinToString(","))
    }
}

/** Each snooze or stop of the ringing alarm brings the night screen back, until the service ends. */
suspend fun AlarmHandler.observeSnooze() {
    dismissEvents.collect { showNightScreen() }
}

/** Sets the level the meter starts from. */
fun LevelMeter.setLevel(mockLevel: Int) = setLevel(mockLevel)

/** Logs [error] with its stack trace. */
fun AppLogger.exception(error: Throwable) = error(error)
