/*
 * Value type wrapping one retention duration as a long, including DurationUtils.INFINITE for the
 * last preset.
 */
package app.recordings;

import app.time.DurationUtils;

import com.google.protobuf.e1;

public final class SoundRecordingsRetentionOption {
    public final long duration;

    public SoundRecordingsRetentionOption(long j) {
        this.duration = j;
    }

    /**
     * Makes the same identity and type checks as the delay option, then runs DurationUtils.isEqual
     * on the raw longs. hashCode uses Long.hashCode of that same long.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundRecordingsRetentionOption)) {
            return false;
        }
        long j = this.duration;
        long j2 = ((SoundRecordingsRetentionOption) obj).duration;
        return DurationUtils.isEqual(j, j2);
    }

    public final int hashCode() {
        DurationUtils.Companion companion = DurationUtils.COMPANION;
        return Long.hashCode(this.duration);
    }

    /**
     * Renders the duration with DurationUtils.format.
     */
    public final String toString() {
        return e1.j("SoundRecordingsRetentionOption(duration=", DurationUtils.format(this.duration), ")");
    }
}
