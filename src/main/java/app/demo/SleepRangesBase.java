package app.demo;

import com.dorbenor.app.model.SleepRating;

import kotlin.ranges.IntRange;

// Base set of sleep ranges, time values in seconds
public abstract class SleepRangesBase implements SleepRangeProvider {

    // Late bedtime range: 22:00 to 24:00
    public static final IntRange lateBedtimeRange;

    // Nap duration range: 5 minutes to 40 minutes
    public static final IntRange napRange;

    // Sleep duration range: 7 to 11 hours
    public static final IntRange sleepDurationRange;

    // Rating range: RATING_3 to RATING_5
    public static final IntRange ratingRange;

    // Short nap range: 5 minutes to 30 minutes
    public static final IntRange shortNapRange;

    static {
        // Bedtime bounds are seconds after midnight: 22 × 3600 = 79200 and 24 × 3600 = 86400.
        lateBedtimeRange = new IntRange(79200, 86400);
        napRange = new IntRange(300, 2400);
        // Durations are in seconds: 7 × 3600 = 25200 and 11 × 3600 = 39600.
        sleepDurationRange = new IntRange(25200, 39600);
        ratingRange = new IntRange(SleepRating.RATING_3.getValue(), SleepRating.RATING_5.getValue() + 1);
        shortNapRange = new IntRange(300, 1800);
    }
}
