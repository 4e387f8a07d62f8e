/*
 * A sleep event that carries one pending session id. Two instances are equal when their ids match,
 * and the hash and text form are built from that id.
 */
package app.alarm;

import app.util.HashUtils;

public final class RenleFen extends SleepEvent {
    public final long pendingSessionId;

    public RenleFen(long j) {
        this.pendingSessionId = j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RenleFen) {
            // Only the id is compared, so two events for the same session count as equal even when
            // they are separate objects.
            return this.pendingSessionId == ((RenleFen) obj).pendingSessionId;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.pendingSessionId);
    }

    @Override // java.lang.Object
    public final String toString() {
        return HashUtils.concat("RenleFen(pendingSessionId=", this.pendingSessionId, ")");
    }
}
