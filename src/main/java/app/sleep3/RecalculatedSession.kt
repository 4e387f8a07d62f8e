package app.sleep3

import app.database.SleepSession

/**
 * A session rebuilt from its recordings, with how many recordings it was built from.
 */
data class RecalculatedSession(val session: SleepSession, val recordingsCount: Int)
