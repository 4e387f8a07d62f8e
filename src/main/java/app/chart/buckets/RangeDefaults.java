/*
 * Singleton TimeSpans that also supplies the shared default FloatRange, from 0 to 1.
 */
package app.chart.buckets;

import app.compose.ranges.FloatRange;

import app.timeutil.TimeSpans;

public final class RangeDefaults implements TimeSpans {
    public static final RangeDefaults INSTANCE = new RangeDefaults();
    public static final FloatRange defaultRange = new FloatRange(0.0f, 1.0f);
}
