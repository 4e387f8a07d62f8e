/*
 * Pair of ints stored as start then end, with no check on their order.
 */
package app.span;

public final class Span {
    public final int end;
    public final int start;

    public Span(int i, int i2) {
        this.start = i;
        this.end = i2;
    }
}
