/*
 * Holds a single fixed icon size of 32, stored as a float.
 */
package app.sleep.ui;

public abstract class IconSizeDefaults {

	public static final float iconSize;

	static {
		int i = 32;
		iconSize = i;
	}
}
