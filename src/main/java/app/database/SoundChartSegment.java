/*
 * Immutable value for one segment of a session's sound chart: an id, a start date, an offset in
 * seconds from the session start, a volume, a session reference date and a length in seconds.
 * Equality, hashing and text form each cover all six fields, so two segments built from the same
 * values compare equal.
 */
package app.database;

import app.hashing.HashUtils;

public final class SoundChartSegment {
    public final long id;
    public final long startDate;
    public final double secondsSinceSessionStart;
    public final float volume;
    public final long sessionReferenceDate;
    public final int lengthSeconds;

    /**
     * No checks are made, so any values, including negative lengths, are stored as given.
     */
    public SoundChartSegment(
            long id,
            long startDate,
            double secondsSinceSessionStart,
            float volume,
            long sessionReferenceDate,
            int lengthSeconds
    ) {
        this.id = id;
        this.startDate = startDate;
        this.secondsSinceSessionStart = secondsSinceSessionStart;
        this.volume = volume;
        this.sessionReferenceDate = sessionReferenceDate;
        this.lengthSeconds = lengthSeconds;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SoundChartSegment)) {
            return false;
        }

        if (this.id != ((SoundChartSegment) other).id) {
            return false;
        }

        if (this.startDate != ((SoundChartSegment) other).startDate) {
            return false;
        }

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with a hash built from the same value.
        if (Double.compare(this.secondsSinceSessionStart, ((SoundChartSegment) other).secondsSinceSessionStart) != 0) {
            return false;
        }

        // Float.compare is used for the same NaN and signed-zero behaviour as the seconds field.
        if (Float.compare(this.volume, ((SoundChartSegment) other).volume) != 0) {
            return false;
        }

        if (this.sessionReferenceDate != ((SoundChartSegment) other).sessionReferenceDate) {
            return false;
        }

        return this.lengthSeconds == ((SoundChartSegment) other).lengthSeconds;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(id) times 0x1F (31). It then folds in startDate,
        // secondsSinceSessionStart, volume and sessionReferenceDate in that order, each with
        // factor 0x1F. Finally it adds lengthSeconds without a multiplier.
        return Integer.hashCode(this.lengthSeconds) + kotlin.collections.unsigned.a_2.c(kotlin.collections.unsigned.a_2.b(HashUtils.combineHash(this.secondsSinceSessionStart, kotlin.collections.unsigned.a_2.c(Long.hashCode(this.id) * 0x1F, 0x1F, this.startDate), 0x1F), this.volume, 0x1F), 0x1F, this.sessionReferenceDate);
    }

    @Override
    public final String toString() {
        // Builds text such as "SoundChartSegment(id=3, startDate=…, secondsSinceSessionStart=…,
        // volume=…, sessionReferenceDate=…, lengthSeconds=30)", with the fields in declaration
        // order.
        StringBuilder builder = kotlin.collections.unsigned.a_2.p("SoundChartSegment(id=", this.id, ", startDate=");
        builder.append(this.startDate);
        com.google.protobuf.e1.C(builder, ", secondsSinceSessionStart=", this.secondsSinceSessionStart, ", volume=");
        builder.append(this.volume);
        builder.append(", sessionReferenceDate=");
        builder.append(this.sessionReferenceDate);
        builder.append(", lengthSeconds=");
        builder.append(this.lengthSeconds);
        builder.append(")");
        return builder.toString();
    }
}
