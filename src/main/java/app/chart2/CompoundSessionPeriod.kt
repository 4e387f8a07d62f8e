/*
 * A session summary that also keeps the stats list it passes up, typed as ArrayList.
 */
package app.chart2

import org.threeten.bp.LocalDate as CalendarDate

class CompoundSessionPeriod(
    sessionId: Long,
    periodStartSessionDate: CalendarDate,
    val compoundSessionData: ArrayList<SessionStats>
): SessionSummary(sessionId, periodStartSessionDate, compoundSessionData)
