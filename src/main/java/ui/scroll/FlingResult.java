/*
 * Immutable pair from computeFling: scope holds the distance coefficient and interaction holds the
 * velocity coefficient, as the constructor order and toString show.
 */
package ui.scroll;

public final class FlingResult {
    public final float scope;
    public final float interaction;

    public FlingResult(float f, float f2) {
        this.scope = f;
        this.interaction = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        if (Float.compare(this.scope, flingResult.scope) != 0) {
            return false;
        }
        return Float.compare(this.interaction, flingResult.interaction) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes 31 × hash(scope) + hash(interaction).
        return Float.hashCode(this.interaction) + (Float.hashCode(this.scope) * 31);
    }

    @Override
    public final String toString() {
        return kotlin.collections.unsigned.a_2.l(new StringBuilder("FlingResult(distanceCoefficient=").append(this.scope)
                .append(", velocityCoefficient="), this.interaction, ')');
    }

}
