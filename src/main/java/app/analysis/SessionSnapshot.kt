package app.analysis

import app.database.SleepSession

/**
 * The session as it stood when the snapshot was taken, before processing overwrites its fields.
 */
class SessionSnapshot(session: SleepSession) {
    val session: SleepSession = session.copy()
}
