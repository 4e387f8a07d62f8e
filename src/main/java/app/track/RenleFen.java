/*
 * Track event holding a sleep session id, compared by value: equal ids mean equal events, hashCode
 * is derived from the id to match, and toString lists the class name and id.
 */
package app.track;

import app.util.HashUtils;

public final class RenleFen extends TrackEvent {
    public final long sleepSessionId;

    public RenleFen(long sleepSessionId) {
        this.sleepSessionId = sleepSessionId;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RenleFen)) return false;
        RenleFen renleFen = (RenleFen) obj;
        return this.sleepSessionId == renleFen.sleepSessionId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(sleepSessionId);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("RenleFen(sleepSessionId=", this.sleepSessionId, ")");
    }
}
