/*
 * Sets elevation to 1f and defaultElevation to the same value.
 */
package app.sleep.ui;

public abstract class ElevationDefaults {

	public static final float elevation;

	public static final float defaultElevation;

	static {
		int i = 1;
		elevation = i;
		defaultElevation = elevation;
	}
}
