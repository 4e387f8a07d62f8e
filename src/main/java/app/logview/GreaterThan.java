/*
 * Lower-bound condition holding one int, compared and hashed by that value alone.
 * Condition2.matches treats the bound as inclusive, so GreaterThan(3) matches 3.0 as well as
 * larger values.
 */
package app.logview;

import com.google.protobuf.e1;

public final class GreaterThan extends Condition2 {
    public final int value;

    public GreaterThan(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GreaterThan) && this.value == ((GreaterThan) obj).value;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return e1.f(this.value, "GreaterThan(value=", ")");
    }
}
