/*
 * Night-screen event that ends the screen with an integer destination. Two instances are equal
 * exactly when their destinations match, and the hash is the destination's own Integer hash.
 */
package app.ui.night;

public final class Finish extends NightEvent {
    public final int destination;

    public Finish(int i) {
        this.destination = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Finish) {
            return this.destination == ((Finish) other).destination;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.destination);
    }

    @Override
    public final String toString() {
        return "Finish(destination=" + this.destination + ")";
    }
}
