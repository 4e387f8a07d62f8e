/*
 * Event that carries one confirmation flag. equals and hashCode depend only on that flag, so two
 * events with the same flag can stand in for each other.
 */
package app.discover;

public final class ReferFriend extends ReferAction {
    public final boolean confirmation;

    public ReferFriend(final boolean confirmation) {
        this.confirmation = confirmation;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        return (obj instanceof ReferFriend) && this.confirmation == ((ReferFriend) obj).confirmation;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.confirmation);
    }

    @Override
    public final String toString() {
        return "ReferFriend(confirmation=" + this.confirmation + ")";
    }
}
