/*
 * Handles times of day packed into one hhmm integer, hours times 100 plus minutes; create packs
 * and validates through checkRange, format renders the value, and equality, hashing and toString
 * use only the packed int.
 */
package app.time;

import kotlin.text.StringsKt;

public final class TimeOfDay {
    public final int time;

    public TimeOfDay(int time) {
        this.time = time;
    }

    // Packs hours and minutes into a single hhmm value.
    public static int create(int hours, int minutes) {
        // Example: create(25, 30) gives 1 * 100 + 30 = 130, while negative hours such as -1 give
        // -100, which checkRange rejects.
        int hundreds = hours % 24 * 100;
        int packed = minutes % 100 + hundreds;
        checkRange(packed);
        return packed;
    }

    public static void checkRange(int time) {
        // Integer.MIN_VALUE skips the range check.
        if (time == Integer.MIN_VALUE) {
            return;
        }
        if (time < 0 || time >= 2360) {
            throw new IllegalArgumentException(("Invalid time value:" + time + ", must be in range 0 - 2359").toString());
        }
    }

    public static String format(int time) {
        int hours = time / 100;
        // Example: 905 splits into 9 and 5, and the two-digit padding renders it as 09:05.
        int minutes = time % 100;
        return StringsKt.padStart(String.valueOf(hours), 2, '0') + ':' + StringsKt.padStart(String.valueOf(minutes), 2, '0');
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof TimeOfDay) && this.time == ((TimeOfDay) obj).time;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.time);
    }

    @Override
    public String toString() {
        return format(this.time);
    }
}
