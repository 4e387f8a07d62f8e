/*
 * Concrete SleepNoteSelection whose shared DEFAULT has priority 0, position -2 and is disabled.
 */
package app.renlefen;

public final class SleepNoteEmpty extends SleepNoteSelection {
    public static final SleepNoteEmpty DEFAULT = new SleepNoteEmpty(0, -2L, false);

    public SleepNoteEmpty(int n, long l, boolean bl) {
        super(n, l, bl);
    }
}
