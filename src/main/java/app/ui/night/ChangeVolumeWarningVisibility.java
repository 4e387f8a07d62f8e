/*
 * Night-screen event that shows or hides the volume warning, stamped with the clock time when it
 * is built.
 */
package app.ui.night;

import time.Clock2;

public final class ChangeVolumeWarningVisibility extends NightEvent {
    public final boolean isVisible;
    public final long timeStamp;

    public ChangeVolumeWarningVisibility(boolean z) {
        this.isVisible = z;
        // The timestamp takes part in equals and hashCode. Two events with the same flag created
        // in different milliseconds therefore compare unequal, so a repeated visibility is still a
        // distinct value.
        this.timeStamp = Clock2.ClockProvider.currentTimeMillis();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeVolumeWarningVisibility)) {
            return false;
        }
        ChangeVolumeWarningVisibility changeVolumeWarningVisibility = (ChangeVolumeWarningVisibility) other;
        if (this.isVisible != changeVolumeWarningVisibility.isVisible) {
            return false;
        }
        return this.timeStamp == changeVolumeWarningVisibility.timeStamp;
    }

    @Override
    public final int hashCode() {
        return (Boolean.hashCode(this.isVisible) * 31) + Long.hashCode(this.timeStamp);
    }

    @Override
    public final String toString() {
        return "ChangeVolumeWarningVisibility(isVisible=" + this.isVisible + ", timeStamp=" + this.timeStamp + ")";
    }
}
