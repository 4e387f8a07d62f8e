package app.demo;

import kotlin.ranges.IntRange;

// Interface for sleep range providers
// Defines the contract for providing different time range configurations
public interface SleepRangeProvider {

    // Get the range for short sleep session durations
    IntRange getShortDurationRange();

    // Get the range for sleep quality ratings
    IntRange getRatingRange();

    // Get the range for bedtime values (in seconds)
    IntRange getBedtimeRange();

    // Get the range for nap durations
    IntRange getNapRange();

    // Get the range for short nap durations
    IntRange getShortNapRange();
}
