/*
 * Holds a micro-awakening as a serializable pair of start and end doubles. The plain constructor
 * builds values directly, while the bitmask constructor builds them from decoded fields.
 */
package charts.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CodableMicroAwakening {
    @NotNull
    public static final MicroAwakeningCompanion Companion = new MicroAwakeningCompanion();
    public final double start;
    public final double end;

    @Override
    public final String toString() {
        return "CodableMicroAwakening(start=" + this.start + ", end=" + this.end + ')';
    }

    @Override
    public final int hashCode() {
        int hash = Double.hashCode(this.start) * 31;
        return Double.hashCode(this.end) + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CodableMicroAwakening)) {
            return false;
        }
        CodableMicroAwakening codableMicroAwakening = (CodableMicroAwakening) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.start, codableMicroAwakening.start) == 0 && Double.compare(this.end, codableMicroAwakening.end) == 0;
    }

    public CodableMicroAwakening(double start, double end) {
        this.start = start;
        this.end = end;
    }

    public CodableMicroAwakening(double start, double end, int seen) {
        // Both fields are required when deserializing
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CodableMicroAwakeningSerializer.INSTANCE.getDescriptor());
            // If the report call returns instead of throwing, throwing null still ends
            // construction, with a NullPointerException.
            throw null;
        }
        this.start = start;
        this.end = end;
    }
}
