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
}
