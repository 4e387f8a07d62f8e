package app.util;

/**
 * String helpers of the generated toString code.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** prefix + value + suffix, as in "Active(sessionId=5)". */
    public static String format(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value + suffix, as in "RenleFen(sleepSessionId=5)". */
    public static String concat(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    /** The five parts one after another, as a generated toString joins them. */
    public static String concatStrings(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** One step of a generated hashCode: (total + value's hash) * factor. */
    public static int hashStep(int total, int factor, Object value) {
        return (total + value.hashCode()) * factor;
    }

    /** The start of a generated toString with two named fields, ending with the next field's name. */
    public static StringBuilder startBuilder(String prefix, String first, String middle, String second, String next) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(next);
    }

    /** The middle of a generated toString: two int fields, each followed by the next field's name. */
    public static void appendFields(StringBuilder builder, int first, String middle, int second, String next) {
        builder.append(first).append(middle).append(second).append(next);
    }

    /** The end of a generated toString: the last long field and the closing text. */
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
