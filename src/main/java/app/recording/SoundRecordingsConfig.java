/*
 * Fieldless value type: any two instances are equal, and hashCode and toString are fixed, built
 * from the constants 0.5, 5.0 and 25.0.
 */
package app.recording;

import kotlin.collections.unsigned.a_2;

public final class SoundRecordingsConfig {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundRecordingsConfig)) {
            return false;
        }
        // With no state to compare, any other SoundRecordingsConfig counts as equal, which matches
        // the constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = a_2.b(Float.hashCode(0.5f) * 31, 5.0f, 31);
        return Float.hashCode(25.0f) + hash;
    }

    @Override
    public final String toString() {
        return "SoundRecordingsConfig(positiveThreshold=0.5, diffThreshold=5.0, powerThreshold=25.0)";
    }
}
