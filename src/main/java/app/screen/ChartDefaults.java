/*
 * Holds a size constant computed once at class load and builds a RippleConfiguration from a theme
 * color and fixed alphas.
 */
package app.screen;

import androidx.compose.material3.RippleConfiguration;

import androidx.compose.runtime.Composer;
import app.theme3.ThemeColorsAdapter;
import app.theme3.ThemeUtils;

import androidx.compose.material.ripple.RippleAlpha;

import stats.FloatArrayStats;

public abstract class ChartDefaults {

    public static final long defaultSize;
    public static final int defaultIndex = 0;

    static {
        defaultSize = FloatArrayStats.fromValue(32);
    }

    public static RippleConfiguration defaultColors(Composer composer) {
        // RippleAlpha takes the dragged, focused, hovered and pressed alphas in that order.
        RippleAlpha gradient = new RippleAlpha(0.2f, 0.1f, 0.04f, 0.25f);
        // The composition local is read through composer.consume and must hold a
        // ThemeColorsAdapter, or the cast throws.
        long color = ((ThemeColorsAdapter) composer.consume(ThemeUtils.LocalAppDimens)).color;
        return androidx.compose.material3.N7_2Kt.n7_2(color, gradient);
    }
}
