/*
 * Holds a single fixed width of 72, stored as a float.
 */
package app.sleep.ui;

public abstract class WidthDefaults {

	public static final float width;

	static {
		int i = 72;
		width = i;
	}
}
