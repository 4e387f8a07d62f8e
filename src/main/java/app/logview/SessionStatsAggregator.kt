package app.logview

import app.database.SleepSession
import app.sleep.chartrender.summarize as summarizeSessions

/** Sums up sessions into the stats of the log and track screens. */
interface SessionStatsAggregator {
    fun summarize(sessions: List<SleepSession>): SleepSessionsStats = sessions.summarizeSessions()
}
