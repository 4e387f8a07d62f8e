/*
 * Defines a size of 26 and two z_2 values built with 1 and 2, each created once when the class
 * loads.
 */
package app.sleep.ui;

import androidx.compose.foundation.text.selection.z_2;

public abstract class SleepTimerDefaults {

	public static final float size;

	public static final z_2 smallIndicator;

	public static final z_2 largeIndicator;

	static {
		int i = 26;
		size = i;
		smallIndicator = new z_2(1);
		largeIndicator = new z_2(2);
	}
}
