package app.chart2;

import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Fields are fixed at construction; events is held as passed, not copied.
 */
public abstract class SessionSummary {
    public final long sessionId;
    public final LocalDate timeline;
    public final List events;

    public SessionSummary(long j, LocalDate localDate, List list) {
        this.sessionId = j;
        this.timeline = localDate;
        this.events = list;
    }

    /** The chart's entries: one per session, or one per month for the compound periods. */
    public List<SessionStats> getSessions() {
        return events;
    }

    /** The first day of the charted period. */
    public LocalDate getStartDate() {
        return timeline;
    }
}
