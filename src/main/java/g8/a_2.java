package g8;

/** The hash step of the generated hashCode methods, under the obfuscated name that they call. */
public final class a_2 {
    private a_2() {
    }

    /** (acc + Double.hashCode(value)) * multiplier: adds one Double field to a running hash. */
    public static int a(double value, int acc, int multiplier) {
        return (acc + Double.hashCode(value)) * multiplier;
    }
}
