/*
 * Track event holding the id of a sleep session, with value semantics: equals compares only the
 * id, hashCode is Long.hashCode of it so equal events hash alike, and toString prints the class
 * name with the id.
 */
package app.track;

import app.util.HashUtils;

public final class ShowRatingBottomSheet extends TrackEvent {
    public final long sleepSessionId;

    public ShowRatingBottomSheet(long sleepSessionId) {
        this.sleepSessionId = sleepSessionId;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowRatingBottomSheet)) return false;
        ShowRatingBottomSheet showRatingBottomSheet = (ShowRatingBottomSheet) obj;
        return this.sleepSessionId == showRatingBottomSheet.sleepSessionId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(sleepSessionId);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("ShowRatingBottomSheet(sleepSessionId=", this.sleepSessionId, ")");
    }
}
