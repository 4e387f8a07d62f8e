package hashing;

/**
 * Hash-code steps of generated hashCode methods for int fields: each adds the field's hash to the
 * running total and multiplies by the given factor.
 */
public final class IntHashing {
    private IntHashing() {
    }

    public static int combine(int field, int total, int factor) {
        return (total + Integer.hashCode(field)) * factor;
    }

    public static int mix(int field, int total, int factor) {
        return (total + Integer.hashCode(field)) * factor;
    }
}
