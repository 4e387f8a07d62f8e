/*
 * Value type wrapping one delay duration, held as the long that DurationFactory.toDuration
 * produces.
 */
package app.recordings;

import app.time.DurationUtils;

import com.google.protobuf.e1;

public final class SoundRecordingsDelayOption {
    public final long duration;

    public SoundRecordingsDelayOption(long j) {
        this.duration = j;
    }

    /**
     * Equality runs DurationUtils.isEqual on the two raw durations, while hashCode hashes the raw
     * long directly.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundRecordingsDelayOption)) {
            return false;
        }
        long j = this.duration;
        long j2 = ((SoundRecordingsDelayOption) obj).duration;
        return DurationUtils.isEqual(j, j2);
    }

    public final int hashCode() {
        DurationUtils.Companion companion = DurationUtils.COMPANION;
        return Long.hashCode(this.duration);
    }

    /**
     * Prints the duration through DurationUtils.format instead of as the raw long.
     */
    public final String toString() {
        return e1.j("SoundRecordingsDelayOption(duration=", DurationUtils.format(this.duration), ")");
    }
}
