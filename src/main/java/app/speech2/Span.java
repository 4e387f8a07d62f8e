/*
 * Time range with an enabled flag. hasStart is computed once, so start 0 gives false and 5 gives
 * true.
 */
package app.speech2;

public final class Span {
    public final long start;
    public final long end;
    public final boolean enabled;
    public final boolean hasStart;

    public Span(long start, long end, boolean enabled) {
        this.start = start;
        this.end = end;
        this.enabled = enabled;
        this.hasStart = start != 0;
    }
}
