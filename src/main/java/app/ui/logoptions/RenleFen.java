/*
 * SessionAction holding one sleep session id; it equals another RenleFen only when the ids match.
 */
package app.ui.logoptions;

import g8.HashUtils;

public final class RenleFen extends SessionAction {
    public final long sleepSessionId;

    public RenleFen(long j) {
        this.sleepSessionId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenleFen)) {
            return false;
        }
        RenleFen renleFen = (RenleFen) obj;
        // Primitive long comparison, so ids 3 and 3 match while 3 and 4 do not.
        if (this.sleepSessionId != renleFen.sleepSessionId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode mixes both 32-bit halves of the id, so equal ids share a hash, as equals
        // requires.
        return Long.hashCode(this.sleepSessionId);
    }

    /**
     * Prints as RenleFen(sleepSessionId=42) for id 42.
     */
    @Override
    public final String toString() {
        return HashUtils.concat("RenleFen(sleepSessionId=", this.sleepSessionId, ")");
    }
}
