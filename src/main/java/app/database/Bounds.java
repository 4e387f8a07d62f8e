/*
 * Holds a fixed min/max pair plus a mutable count. Every constructor ends in the two-argument one,
 * and the others choose preset pairs.
 */
package app.database;

import deferred.SegmentSourceFactory;

public final class Bounds {
    public final int minValue;
    public final int maxValue;
    public int count;

    public Bounds(int minValue, int maxValue, int count) {
        this(minValue, maxValue);
        this.count = count;
    }

    public Bounds(int range) {
        // A range of 7 gives 5..6. Any other value, such as 3, gives 10..11, and count then takes
        // the range itself.
        this(range == 7 ? 5 : 10, range == 7 ? 6 : 11);
        this.count = range;
    }

    public Bounds(
            SegmentSourceFactory factory
    ) {
        // The factory argument is not read. It always yields 1..2 with count 0.
        this(1, 2);
        this.count = 0;
    }

    public Bounds(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
