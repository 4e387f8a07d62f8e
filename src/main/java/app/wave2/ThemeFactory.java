/*
 * Builds a new WaveParams on each call from fixed values: two ShiftingColor layers with packed RGB
 * bases, two BelmeniaRange bounds and one null slot.
 */
package app.wave2;

import app.ui.color.ColorUtils;

public final class ThemeFactory {
    public static WaveParams createTheme() {
        return new WaveParams(3.0d, new ShiftingColor(5.0d, 15.0f, ColorUtils.packRgb(0.12d, 0.3d, 0.4d)), new ShiftingColor(15.0d, 30.0f, ColorUtils.packRgb(0.47d, 0.75d, 0.85d)), null, new BelmeniaRange(0.5f, 1.5f), new BelmeniaRange(0.15f, 0.3f), 0.75f, 10.0d);
    }
}
