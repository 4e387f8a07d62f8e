/*
 * Upper-bound condition holding one int, compared and hashed by that value alone.
 * Condition2.matches requires d < value, so LessThan(3) rejects 3.0 but accepts 2.99.
 */
package app.logview;

import com.google.protobuf.e1;

public final class LessThan extends Condition2 {
    public final int value;

    public LessThan(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LessThan) && this.value == ((LessThan) obj).value;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return e1.f(this.value, "LessThan(value=", ")");
    }
}
