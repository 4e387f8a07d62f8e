package app.demo;

import com.dorbenor.app.model.SleepRating;

import kotlin.ranges.IntRange;

// Sleep range configuration exposed through SleepRangeProvider, time values in seconds
public final class DemoSleepRanges implements SleepRangeProvider {

    // Singleton instance
    public static final DemoSleepRanges INSTANCE = new DemoSleepRanges();

    // Bedtime range: 20:00 to 22:00
    // 72000 seconds = 20:00 (8 PM), 79200 seconds = 22:00 (10 PM)
    public static final IntRange bedtimeRange;

    // Nap duration range: 5 minutes to 40 minutes (300 to 2400 seconds)
    public static final IntRange napRange;

    // Short sleep session range: 1 to 3 hours (3600 to 10800 seconds)
    public static final IntRange shortSleepRange;

    // Rating range: NOT_SET to RATING_5
    public static final IntRange ratingRange;

    // Short nap range: 5 minutes to 30 minutes (300 to 1800 seconds)
    public static final IntRange shortNapRange;

    static {
        // Bedtime: 20:00 to 22:00
        bedtimeRange = new IntRange(72000, 79200);

        // Nap range: 5 to 40 minutes
        napRange = new IntRange(300, 2400);  // 5 to 40 minutes = 300 to 2400 seconds

        // Short sleep session: 1 to 3 hours
        shortSleepRange = new IntRange(3600, 10800);  // 1 to 3 hours in seconds

        // Rating range: NOT_SET to RATING_5
        ratingRange = new IntRange(SleepRating.NOT_SET.getValue(), SleepRating.RATING_5.getValue() + 1);

        // Short nap: 5 to 30 minutes
        shortNapRange = new IntRange(300, 1800);  // 5 to 30 minutes in seconds
    }

    /**
     * Short duration here means the 1 to 3 hour session range (3600 to 10800 s). This class
     * defines no full-night duration range.
     */
    @Override
    public final IntRange getShortDurationRange() {
        return shortSleepRange;
    }

    /**
     * The rating range here starts at NOT_SET rather than RATING_3 as in SleepRangesBase.
     */
    @Override
    public final IntRange getRatingRange() {
        return ratingRange;
    }

    /**
     * The bedtime window is 20:00 to 22:00 and ends at 79200, where the late-bedtime range of
     * SleepRangesBase starts.
     */
    @Override
    public final IntRange getBedtimeRange() {
        return bedtimeRange;
    }

    @Override
    public final IntRange getNapRange() {
        return napRange;
    }

    /**
     * Every getter returns the same shared static range, so all callers get one instance per
     * range.
     */
    @Override
    public final IntRange getShortNapRange() {
        return shortNapRange;
    }
}
