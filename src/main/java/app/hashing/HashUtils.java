package app.hashing;

/**
 * Steps of generated hashCode methods.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** A hash step for a double field: adds its hash to the running total, then multiplies by factor. */
    public static int combineHash(double field, int total, int factor) {
        return (total + Double.hashCode(field)) * factor;
    }
}
