/*
 * Holds the minimum and maximum stroke sizes, 48 and 64.
 */
package app.sleep.ui;

public final class StrokeDefaults {

	public static final float minSize;

	public static final float maxSize;

	static {
		int i = 48;
		minSize = i;
		int i2 = 64;
		maxSize = i2;
	}
}
