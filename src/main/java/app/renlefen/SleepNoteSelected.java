/*
 * Concrete SleepNoteSelection whose shared DEFAULT has priority 2, position -1 and is disabled.
 */
package app.renlefen;

public final class SleepNoteSelected extends SleepNoteSelection {
    public static final SleepNoteSelected DEFAULT = new SleepNoteSelected(2, -1L, false);

    public SleepNoteSelected(int n, long l, boolean bl) {
        super(n, l, bl);
    }
}
