/*
 * Supplies a 64-unit size and the accent color, read once from AppColors.Companion when the class
 * initializes.
 */
package app.sleep.ui;

import app.theme3.AppColors;

public final class AccentDefaults {

	public static final float size;

	public static final long accentColor;

	static {
		int i = 64;
		size = i;
		app.theme3.DefaultAppColors companion = AppColors.Companion;
		long color = companion.accent;
		accentColor = color;
	}
}
