/*
 * SizeBase subclass with shared constants. SIZE_DEFAULT and SIZE_ONE both hold 1.0 but are
 * distinct objects, so compare their size fields instead.
 */
package app.breath;

public final class SizeValue extends SizeBase {
    public static final SizeValue SIZE_DEFAULT;
    public static final SizeValue SIZE_ONE;
    public static final SizeValue SIZE_TWO;

    static {
        SIZE_ONE = new SizeValue(1.0d);
        SIZE_TWO = new SizeValue(2.0d);
        SIZE_DEFAULT = new SizeValue(1.0d);
    }

    public SizeValue(final double size) {
        super(size);
    }
}
