/*
 * Value naming the recording whose edit sheet is open. Equality, hash and text form all come from
 * recordingId alone, so two instances with the same id work as the same key.
 */
package app.recording2;

public final class EditSheet {
    public final long recordingId;

    public EditSheet(long recordingId) {
        this.recordingId = recordingId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditSheet)) {
            return false;
        }
        return this.recordingId == ((EditSheet) obj).recordingId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.recordingId);
    }

    @Override
    public final String toString() {
        return "EditSheet(recordingId=" + this.recordingId + ")";
    }
}
