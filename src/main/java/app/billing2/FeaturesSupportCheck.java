/*
 * A PurchaseResult that carries a single boolean. Equality, hashing and text all come from
 * supported alone, so two instances with the same flag compare equal.
 */
package app.billing2;

public final class FeaturesSupportCheck extends PurchaseResult {
    public final boolean supported;
    public FeaturesSupportCheck(boolean supported) {
        this.supported = supported;
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FeaturesSupportCheck)) return false;
        FeaturesSupportCheck other = (FeaturesSupportCheck) obj;
        return this.supported == other.supported;
    }

    @Override public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals.
        return Boolean.hashCode(this.supported);
    }

    @Override public final String toString() {
        return "FeaturesSupportCheck(supported=" + this.supported + ")";
    }
}
