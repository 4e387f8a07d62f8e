/*
 * Indexes sleep sessions for a pager: it groups sessions by adjusted day and finds a session's
 * position in the week list or the session list, throwing when nothing matches. The companion
 * holds an empty instance with Monday as first day.
 */
package app.logview

import app.prirovel.PersonalGoalRepository
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import org.threeten.bp.LocalDate
import app.util4.adjustToDayOfWeek
import org.threeten.bp.DayOfWeek
import app.date.YearMonthDay
import app.database.adjustedYmd
import kotlinx.collections.immutable.persistentListOf
import app.database.SleepSession

public class SleepSessionPager(
    val sessions: kotlinx.collections.immutable.ImmutableList<SleepSession>,
    val firstDatesOfWeeks: kotlinx.collections.immutable.ImmutableList<LocalDate>,
    val firstDayOfWeek: DayOfWeek,
    val dayOfWeeksLabels: List<Any?>,
    val personalGoalConfigTier: PersonalGoalConfigTier,
) {

    public val weekCount: Int = firstDatesOfWeeks.size

    public val sessionsByKey: MutableMap<Any, Any> = mutableMapOf()

    /**
     * Despite its name, this groups by each session's adjusted day, not by week; each list keeps
     * the order of sessions.
     */
    public val sessionsByWeek: Map<YearMonthDay, List<SleepSession>> = sessions.groupBy { YearMonthDay(it.adjustedYmd) }

    // Index of the week whose first date matches the week of the session's adjusted date
    public fun indexOfWeek(session: SleepSession): Int {
        // Maps the session's interval to its week start for firstDayOfWeek; indexOfLast picks the
        // last equal week date, and -1 becomes an exception.
        val weekStart = session.interval.adjustToDayOfWeek(firstDayOfWeek)
        return firstDatesOfWeeks.indexOfLast { it == weekStart }.takeIf { it >= 0 }
            ?: throw IllegalStateException("initialWeeksPagerIndex not found for existing session, are data correctly loaded/sorted?")
    }

    public fun indexOfSession(session: SleepSession): Int {
        // Matches by sleepSessionId rather than the whole object; if ids repeat, the last match
        // wins.
        return sessions.indexOfLast { it.sleepSessionId == session.sleepSessionId }.takeIf { it >= 0 }
            ?: throw IllegalStateException("SleepSession index not found for existing session, are data correctly loaded/sorted?")
    }


    public companion object {
        public val Instance: SleepSessionPager = SleepSessionPager(
            sessions = persistentListOf(),
            firstDatesOfWeeks = persistentListOf(),
            firstDayOfWeek = DayOfWeek.MONDAY,
            dayOfWeeksLabels = emptyList(),
            personalGoalConfigTier = PersonalGoalRepository.configs.getValue(PersonalGoalConfigType.SLEEP_DURATION).tier1,
        )
    }
}
