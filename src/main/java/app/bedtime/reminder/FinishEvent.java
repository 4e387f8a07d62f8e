/*
 * Event carrying one cancel flag. Two instances are equal exactly when their flags match, and the
 * hash follows that flag, so equal events hash alike.
 */
package app.bedtime.reminder;

public final class FinishEvent extends ReminderEvent {
    public final boolean cancel;

    public FinishEvent(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FinishEvent) && this.cancel == ((FinishEvent) obj).cancel;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.cancel);
    }

    @Override
    public final String toString() {
        return "Finish(cancel=" + this.cancel + ")";
    }
}
