/*
 * Session state for an active recording, identified only by its session id. Equality, hash code
 * and string form all derive from that single long, so two instances with the same id are
 * interchangeable.
 */
package app.sleep3;

import app.util.HashUtils;

public final class ActiveState extends SleepSessionState {
    public final long sessionId;

    public ActiveState(long j) {
        this.sessionId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ActiveState) && this.sessionId == ((ActiveState) obj).sessionId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.sessionId);
    }

    @Override
    public final String toString() {
        return HashUtils.format("Active(sessionId=", this.sessionId, ")");
    }
}
