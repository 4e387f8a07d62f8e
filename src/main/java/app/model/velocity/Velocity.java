/*
 * Serializable reading made of a float value, snr and concentration, plus a long date. One
 * constructor serves kotlinx.serialization decoding and checks field presence, while the others
 * build instances directly. Equality, hashing and text form each use all four fields, and the
 * serializer is reached through Companion.
 */
package app.model.velocity;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Velocity {

    @NotNull
    public static final VelocityCompanion Companion = new VelocityCompanion();
    public final float value;
    public final float snr;
    public final float concentration;
    public final long date;

    /**
     * n is the bitmask of fields the decoder read. All four low bits (15) must be set. For
     * example, n = 7 lacks the date bit and fails.
     */
    public Velocity(int n, float value, float snr, float concentration, long date) {
        if (15 != (n & 15)) {
            PluginExceptionsKt.throwMissingFieldException(n, 15, VelocitySerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException already throws, so this line is never reached. It only
            // ends the branch for the compiler.
            throw null;
        }
        this.value = value;
        this.snr = snr;
        this.concentration = concentration;
        this.date = date;
    }

    public Velocity(float value, float snr, float concentration, long date) {
        this.value = value;
        this.snr = snr;
        this.concentration = concentration;
        this.date = date;
    }

    /**
     * Makes a reading with value, snr and concentration all 0 at the given date.
     */
    public Velocity(long j) {
        this(0.0f, 0.0f, 0.0f, j);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Velocity)) {
            return false;
        }
        Velocity velocity = (Velocity) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        return Float.compare(value, velocity.value) == 0 && Float.compare(snr, velocity.snr) == 0 && Float.compare(concentration, velocity.concentration) == 0 && date == velocity.date;
    }

    @Override
    public final int hashCode() {
        // Folds value, snr and concentration with factor 31, then adds Long.hashCode(date) without
        // a multiplier.
        return Long.hashCode(date) + kotlin.collections.unsigned.a_2.b(kotlin.collections.unsigned.a_2.b(Float.hashCode(value) * 31, snr, 31), concentration, 31);
    }

    @Override
    public final String toString() {
        return "Velocity(value=" + value + ", snr=" + snr + ", concentration=" + concentration + ", date=" + date + ")";
    }
}
