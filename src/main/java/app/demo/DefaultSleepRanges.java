package app.demo;

import com.dorbenor.app.model.SleepRating;

import kotlin.ranges.IntRange;

// Set of sleep ranges with wider bounds, time values in seconds
public abstract class DefaultSleepRanges implements SleepRangeProvider {

    // Late bedtime range: 20:00 to 24:00 (72000 to 86400 seconds)
    public static final IntRange lateBedtimeRange;

    // Nap duration range: 0 to 40 minutes (0 to 2400 seconds)
    public static final IntRange napRange;

    // Sleep duration range: 7.5 to 9.5 hours (27000 to 34200 seconds)
    public static final IntRange sleepDurationRange;

    // Sleep rating range: NOT_SET to RATING_5
    public static final IntRange ratingRange;

    // Short nap range: 0 to 30 minutes (0 to 1800 seconds)
    public static final IntRange shortNapRange;

    static {
        // Late bedtime: 20:00 to 24:00
        lateBedtimeRange = new IntRange(72000, 86400);

        // Nap range: 0 to 40 minutes
        napRange = new IntRange(0, 2400);  // 0 to 2400 seconds = 40 minutes

        // Sleep duration: 7.5 to 9.5 hours
        sleepDurationRange = new IntRange((int)(7.5 * 3600), (int)(9.5 * 3600));

        // Rating range: NOT_SET to RATING_5
        ratingRange = new IntRange(SleepRating.NOT_SET.getValue(), SleepRating.RATING_5.getValue() + 1);

        // Short nap: 0 to 30 minutes
        shortNapRange = new IntRange(0, 1800);  // 0 to 1800 seconds = 30 minutes
    }
}
