/*
 * Immutable holder for a single width in dp, compared by identity only.
 */
package app.recording2;

public final class SizeDp {
    public final float widthDp;

    public SizeDp(float widthDp) {
        this.widthDp = widthDp;
    }
}
