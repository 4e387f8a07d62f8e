/*
 * Immutable serializable pair of period and strength, with value-based equality, hashing and text
 * form, plus a per-minute rate derived from the period. Serialization goes through
 * BreathingSerializer.
 */
package app.model.sleepanalyzer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable(with = BreathingSerializer.class)
public final class Breathing {

    @NotNull
    public static final BreathingCompanion Companion = new BreathingCompanion();
    public final float period;
    public final float strength;

    public Breathing(float f, float f2) {
        this.period = f;
        this.strength = f2;
    }

    // Rate per minute derived from the period; 0 when the period is not positive.
    public final float getBpm() {
        float f = this.period;
        // The negated test also sends NaN to 0. For example, a period of 4 gives 60 / 4 = 15.
        if (!(f > 0.0f)) {
            return 0.0f;
        }
        return 60.0f / f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Breathing)) {
            return false;
        }
        Breathing breathing = (Breathing) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // so equals stays consistent with hashCode.
        if (Float.compare(this.period, breathing.period) != 0) {
            return false;
        }
        return Float.compare(this.strength, breathing.strength) == 0;
    }

    @Override
    public final int hashCode() {
        // Matches equals by combining period times 31 plus strength, both through Float.hashCode.
        return Float.hashCode(this.strength) + (Float.hashCode(this.period) * 31);
    }

    @NotNull
    @Override
    public final String toString() {
        return "Breathing(period=" + this.period + ", strength=" + this.strength + ")";
    }

    // Deserialization constructor; both fields must have been present.
    public Breathing(float f, float f2, int i) {
        // Both low bits of the mask must be set. For example, i = 1 gives 1 & 3 = 1, which is not
        // 3, so the missing-field exception is raised against expected mask 3.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, BreathingSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.period = f;
        this.strength = f2;
    }
}
