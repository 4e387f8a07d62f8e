/*
 * Event carrying one rating-request flag. equals, hashCode and toString depend only on that flag,
 * so two instances with the same value are equal and hash alike.
 */
package app.help.ui;

import notes.SleepNotesEvent;

public final class FinishEvent implements SleepNotesEvent {
    public final boolean requestRating;

    public FinishEvent(boolean z) {
        this.requestRating = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FinishEvent) && this.requestRating == ((FinishEvent) obj).requestRating;
    }

    public int hashCode() {
        return Boolean.hashCode(this.requestRating);
    }

    public String toString() {
        return "Finish(requestRating=" + this.requestRating + ")";
    }
}
