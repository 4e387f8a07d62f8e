/*
 * Selection record holding an index, a notify flag taken from the flags argument and the clock
 * reading at creation, with equality, hash and text over all three. Since time is part of
 * equality, two tokens for the same index made at different milliseconds are not equal.
 */
package app.ui.compose;

import android.os.SystemClock;

import app.util.HashUtils;

public final class ValueSwitchSelectionToken {

    public final int index;

    public final boolean notifyChange;

    public final long time;

    public ValueSwitchSelectionToken(int index, int flags) {
        // elapsedRealtime counts from boot and does not move when the wall clock is set.
        long time = SystemClock.elapsedRealtime();
        // bit 2 of the flags turns on change notification
        boolean notifyChange = (flags & 2) != 0;

        this.index = index;
        this.notifyChange = notifyChange;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ValueSwitchSelectionToken)) {
            return false;
        } else {
            ValueSwitchSelectionToken token = (ValueSwitchSelectionToken)other;
            if(this.index != token.index) {
                return false;
            } else if(this.notifyChange != token.notifyChange) {
                return false;
            } else {
                return this.time == token.time;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.index) * 31;
        // A helper folds notifyChange into the running hash before the time hash is added.
        hash = kotlin.collections.unsigned.a_2.d(hash, this.notifyChange, 31);
        return Long.hashCode(this.time) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ValueSwitchSelectionToken(index=");
        builder.append(this.index);
        builder.append(", notifyChange=");
        builder.append(this.notifyChange);
        builder.append(", time=");
        return HashUtils.appendAndBuild(this.time, ")", builder);
    }
}
