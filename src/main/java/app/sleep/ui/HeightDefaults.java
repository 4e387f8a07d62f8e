/*
 * Holds a single fixed height of 48, stored as a float.
 */
package app.sleep.ui;

public abstract class HeightDefaults {

	public static final float height;

	static {
		int i = 48;
		height = i;
	}
}
