/*
 * Holds two fixed float sizes: 42 and a smaller 14.
 */
package app.sleep.ui;

public abstract class ArcDefaults {

	public static final float size;

	public static final float smallSize;

	static {
		int i = 42;
		size = i;
		int i2 = 14;
		smallSize = i2;
	}
}
