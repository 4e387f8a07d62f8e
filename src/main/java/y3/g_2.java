package y3;

/** The hash step of the generated hashCode methods, under the obfuscated name that they call. */
public final class g_2 {
    private g_2() {
    }

    /** (acc + value) * multiplier: adds one Int field to a running hash. */
    public static int a(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }
}
