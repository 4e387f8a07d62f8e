package app.sleep3

import app.database.SleepSession

/**
 * Pairs a sleep session with its slot index.
 */
class SessionSlot(val session: SleepSession, val slot: Int)
