/*
 * Abstract base that stores one final enabled flag, set at construction.
 */
package app.screen3;

public abstract class Screen {
    public final boolean enabled;

    public Screen(boolean enabled) {
        this.enabled = enabled;
    }
}
