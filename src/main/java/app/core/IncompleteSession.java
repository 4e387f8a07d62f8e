/*
 * Value type wrapping one sleep session id; equality, hashing and text all come from
 * sleepSessionId alone.
 */
package app.core;

import g8.HashUtils;

public final class IncompleteSession extends IncompleteBase {
    public final long sleepSessionId;

    public IncompleteSession(long j) {
        this.sleepSessionId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncompleteSession)) {
            return false;
        }
        IncompleteSession incompleteSession = (IncompleteSession) obj;
        // Ids compare as primitive longs, so 7 and 7 are equal and 7 and 8 are not.
        if (this.sleepSessionId != incompleteSession.sleepSessionId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the two 32-bit halves, so equal ids always hash alike.
        return Long.hashCode(this.sleepSessionId);
    }

    @Override
    public final String toString() {
        // For id 7 this gives IncompleteSession(sleepSessionId=7).
        return HashUtils.concat("IncompleteSession(sleepSessionId=", this.sleepSessionId, ")");
    }
}
