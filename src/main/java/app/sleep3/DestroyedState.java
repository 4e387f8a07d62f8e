/*
 * Session state carrying a single tooShort flag. Two instances are equal exactly when their flags
 * match, and the hash code and the string form are both built from that flag.
 */
package app.sleep3;

public final class DestroyedState extends SleepSessionState {
    public final boolean tooShort;

    public DestroyedState(boolean z) {
        this.tooShort = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DestroyedState) && this.tooShort == ((DestroyedState) obj).tooShort;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.tooShort);
    }

    @Override
    public final String toString() {
        return "Destroyed(tooShort=" + this.tooShort + ")";
    }
}
