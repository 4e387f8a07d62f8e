/*
 * Wraps a date packed into one int in yyyymmdd form, and gives static helpers to validate, format
 * and derive such ints from epoch times. The static block runs checkValid on 0 and both bounds
 * before it sets MAX_DATE, so class loading fails if the range check ever rejects them.
 */
package app.date;

import com.google.protobuf.e1;

public final class YearMonthDay {
    public static final int MAX_DATE;
    public final int value;

    static {
        checkValid(0);
        checkValid(20000000);
        checkValid(20991231);
        MAX_DATE = 20991231;
    }

    /**
     * Stores the int as given, because the constructor never calls checkValid.
     */
    public YearMonthDay(int i) {
        this.value = i;
    }

    /**
     * Accepts 0 as the no-date value, and otherwise only 20000000 through 20991231 inclusive. For
     * example, 20991232 throws IllegalArgumentException. Month and day digits are not checked on
     * their own.
     */
    public static void checkValid(int i) {
        if (i != 0) {
            boolean z = false;
            if (20000000 <= i && i < 20991232) {
                z = true;
            }
            if (!z) {
                throw new IllegalArgumentException(e1.f(i, "Invalid value:", " used as YearMonthDay"));
            }
        }
    }

    /**
     * Pads month and day to two digits but leaves the year unpadded. For example, 20240305 gives
     * "2024" + "03" + "05" = "20240305", and 0 gives "0" + "00" + "00" = "00000".
     */
    public static String format(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(i / 10000);
        sb.append((i % 10000) / 100 < 10 ? "0" : "").append((i % 10000) / 100);
        sb.append(i % 100 < 10 ? "0" : "").append(i % 100);
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        return (obj instanceof YearMonthDay) && this.value == ((YearMonthDay) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return e1.f(this.value, "YearMonthDay(value=", ")");
    }

    /** The date packed as yyyymmdd. */
    public static int toYmdInt(org.threeten.bp.LocalDate date) {
        return app.util4.UiUtilsKt.toDateKey(date);
    }

    /** The local date, in the device's time zone, of a time in epoch milliseconds. */
    public static org.threeten.bp.LocalDate dateOf(long epochMillis) {
        // The result depends on the device zone: epoch 0 is 1970-01-01 in UTC but 1969-12-31 in
        // any zone behind UTC.
        return org.threeten.bp.Instant.ofEpochMilli(epochMillis).atZone(org.threeten.bp.ZoneId.systemDefault()).toLocalDate();
    }
}
