/*
 * Immutable base holding a priority, a position and an enabled flag; the constructor takes them in
 * the order priority, position, enabled.
 */
package app.renlefen;

public abstract class SleepNoteSelection {
    public final long position;
    public final boolean enabled;
    public final int priority;

    public SleepNoteSelection(int n, long l, boolean bl) {
        this.position = l;
        this.enabled = bl;
        this.priority = n;
    }
}
