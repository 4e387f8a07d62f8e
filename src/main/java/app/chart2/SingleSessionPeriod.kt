package app.chart2

import org.threeten.bp.LocalDate as CalendarDate

/**
 * Same shape as the compound period, but the session data stays a plain constructor parameter.
 */
class SingleSessionPeriod(
    sessionId: Long,
    periodStartSessionDate: CalendarDate,
    singleSessionData: List<SessionStats>
): SessionSummary(sessionId, periodStartSessionDate, singleSessionData)
