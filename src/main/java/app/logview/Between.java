/*
 * Range condition whose equality and hash use both bounds, with the hash computed as 31 times
 * lower's hash plus upper's hash.
 */
package app.logview;

import com.google.protobuf.e1;

/**
 * Half-open range: Condition2.matches includes lower and excludes upper, so Between(1, 5) matches
 * 1.0 and 4.9 but not 5.0.
 */
public final class Between extends Condition2 {
    public final int lower;
    public final int upper;

    public Between(int i, int i2) {
        this.lower = i;
        this.upper = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Between)) {
                return false;
            }
            Between between = (Between) obj;
            if (this.lower != between.lower || this.upper != between.upper) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.upper) + (Integer.hashCode(this.lower) * 31);
    }

    @Override
    public final String toString() {
        return e1.h("Between(lower=", this.lower, ", upper=", this.upper, ")");
    }
}
