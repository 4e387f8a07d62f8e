/*
 * Abstract base that gives subclasses one immutable double size, set once at construction.
 */
package app.breath;

public abstract class SizeBase {
    public final double size;

    public SizeBase(final double size) {
        this.size = size;
    }
}
