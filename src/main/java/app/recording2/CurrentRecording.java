/*
 * Value pairing a recording id with a count of seconds since its session began; two instances are
 * equal only when both fields match.
 */
package app.recording2;

public final class CurrentRecording {
    public final long recordingId;
    public final int secondsSinceSessionStart;

    public CurrentRecording(long id, int secondsSinceSessionStart) {
        this.recordingId = id;
        this.secondsSinceSessionStart = secondsSinceSessionStart;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CurrentRecording)) return false;
        CurrentRecording o = (CurrentRecording) other;
        return this.recordingId == o.recordingId && this.secondsSinceSessionStart == o.secondsSinceSessionStart;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields as 31 times the id hash plus the seconds hash, so id 2 and 5 seconds
        // give 2*31+5 = 67, in step with equals.
        return Integer.hashCode(this.secondsSinceSessionStart) + (Long.hashCode(this.recordingId) * 31);
    }

    @Override
    public final String toString() {
        return "CurrentRecording(id=" + this.recordingId + ", secondsSinceSessionStart=" + this.secondsSinceSessionStart + ")";
    }
}
