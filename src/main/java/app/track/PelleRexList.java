/*
 * Track event carrying one sleep session id. Two instances are equal exactly when their ids match,
 * hashCode is derived from the same id so it agrees with equals, and toString renders the class
 * name with the id.
 */
package app.track;

import app.util.HashUtils;

public final class PelleRexList extends TrackEvent {
    public final long sleepSessionId;

    public PelleRexList(long sleepSessionId) {
        this.sleepSessionId = sleepSessionId;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PelleRexList)) return false;
        PelleRexList pelleRexList = (PelleRexList) obj;
        return this.sleepSessionId == pelleRexList.sleepSessionId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(sleepSessionId);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("PelleRexList(sleepSessionId=", this.sleepSessionId, ")");
    }
}
