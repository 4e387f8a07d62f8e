/*
 * Holds one serializable chart point: a time, x and y coordinates, and a micro-awakening flag. It
 * also serves as a Size2 whose width and height are x and y. Points are built either directly,
 * with the flag cleared, or from decoded fields plus a bitmask of which fields were present.
 */
package charts.serial;

import app.model.Size2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NormalizedTimeValue implements Size2 {
    @NotNull
    public static final NormalizedTimeValueCompanion Companion = new NormalizedTimeValueCompanion();
    public final double time;
    public final float x;
    public final float y;
    public final boolean isMicroAwakening;

    @Override
    public final String toString() {
        return "NormalizedTimeValue(time=" + this.time + ", x=" + this.x + ", y=" + this.y + ", isMicroAwakening=" + this.isMicroAwakening + ')';
    }

    @Override
    public final int hashCode() {
        // Seeds with the time hash times 31, folds in x and then y through a helper with a factor
        // of 31, and then adds the flag's hash.
        int hash = kotlin.collections.unsigned.a_2.b(kotlin.collections.unsigned.a_2.b(Double.hashCode(this.time) * 31, this.x, 31),
                this.y, 31);
        return Boolean.hashCode(this.isMicroAwakening) + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalizedTimeValue)) {
            return false;
        }
        NormalizedTimeValue codableNormalizedTimeValue = (NormalizedTimeValue) other;
        // Coordinates go through compare, so NaN values match each other and 0.0 differs from
        // -0.0.
        return Double.compare(this.time, codableNormalizedTimeValue.time) == 0 && Float.compare(this.x, codableNormalizedTimeValue.x) == 0 && Float.compare(this.y, codableNormalizedTimeValue.y) == 0 && this.isMicroAwakening == codableNormalizedTimeValue.isMicroAwakening;
    }

    public NormalizedTimeValue(double time, float x, float y) {
        this.time = time;
        this.x = x;
        this.y = y;
        this.isMicroAwakening = false;
    }

    @Override
    public final float getWidth() {
        return this.x;
    }

    @Override
    public final float getHeight() {
        return this.y;
    }

    public NormalizedTimeValue(int seen, double time, float x, float y, boolean isMicroAwakening) {
        // time, x and y are required; isMicroAwakening is optional
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, NormalizedTimeValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.time = time;
        this.x = x;
        this.y = y;
        // The value-8 bit marks the flag as decoded. For example, seen = 7 leaves it false, while
        // seen = 15 keeps the argument.
        if ((seen & 8) == 0) {
            this.isMicroAwakening = false;
        } else {
            this.isMicroAwakening = isMicroAwakening;
        }
    }
}
