/*
 * Sealed set of numeric conditions tested against a double. Each int bound is widened to double
 * before the comparison.
 */
package app.logview;

import kotlin.NoWhenBranchMatchedException;

public abstract sealed class Condition2 permits GreaterThan, Between, LessThan {

    /** The same test as matches, for Kotlin's `in` operator. */
    public final boolean contains(double d) {
        return matches(d);
    }

    /**
     * Branches on the concrete subclass. GreaterThan is inclusive and LessThan is strict, so for
     * 3.0, GreaterThan(3) matches and LessThan(3) does not.
     */
    public final boolean matches(double d) {
        if (this instanceof GreaterThan) {
            return ((double) ((GreaterThan) this).value) <= d;
        }
        if (this instanceof Between) {
            Between between = (Between) this;
            return d < ((double) between.upper) && ((double) between.lower) <= d;
        }
        if (!(this instanceof LessThan)) {
            throw new NoWhenBranchMatchedException();
        }
        return d < ((double) ((LessThan) this).value);
    }
}
