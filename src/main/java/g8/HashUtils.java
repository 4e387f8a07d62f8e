package g8;

/**
 * String helpers of the generated toString and query code.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** prefix + value + suffix, as in "IncompleteSession(sleepSessionId=5)". */
    public static String concat(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    /** A builder that starts with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
