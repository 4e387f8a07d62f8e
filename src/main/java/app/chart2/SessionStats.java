package app.chart2;

import com.dorbenor.app.model.SleepRating;

import org.threeten.bp.LocalDate;

/**
 * Read-only stats of one sleep session; the interface has no setters.
 */
public interface SessionStats {
    SleepRating getRating();

    double getDurationHours();

    double getEfficiency();

    long getStartTime();

    double getLatency();

    long getEndTime();

    double getAwakeMinutes();

    int getCycleCount();

    long getSessionId();

    double getDeepSleepRatio();

    double getRemRatio();

    LocalDate getTimeline();

    long getCreatedAt();

    /** The days of the entry's span that hold a session; one for a single session. */
    default double getFilledDays() {
        return 1.0;
    }

    /** The days of the entry's span; one for a single session. */
    default double getTotalDays() {
        return 1.0;
    }
}
