package app.timeline

import app.database.SleepSession

/**
 * Where the session lies in time: its start (milliseconds) and its length (seconds), taken when
 * the timeline is built.
 */
class SessionTimeline(session: SleepSession) {
    val referenceDate: Long = session.referenceDate
    val durationSeconds: Double = session.durationSeconds
}
