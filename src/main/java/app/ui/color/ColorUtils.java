package app.ui.color;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import app.math.MathUtils;

public abstract class ColorUtils {

    /**
     * One shared array, so every caller writes the same three slots and each use overwrites the
     * values left by the last.
     */
    public static final float[] hslScratch = new float[3];

    /**
     * Blend {@code color} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color2}, 0.5 will
     *              give an even blend, 0.0 will return {@code color}.
     */
    public static final int blend(int color, float ratio, int color2) {
        // Every channel, alpha included, becomes color2*ratio + color*(1-ratio), e.g. red 100 and
        // 200 at ratio 0.25 gives 125. Ratio is used as given, with no clamping.
        int[] channels = new int[]{Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        int[] channels2 = new int[]{Color.alpha(color2), Color.red(color2), Color.green(color2), Color.blue(color2)};
        int size = Math.min(channels.length, channels2.length);
        List<Integer> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            result.add(MathUtils.roundToInt((channels2[i] * ratio) + (channels[i] * (1.0f - ratio))));
        }
        return Color.argb(result.get(0), result.get(1), result.get(2), result.get(3));
    }

    public static final int withAlpha(int color, float alpha) {
        // Alpha runs from 0 to 1 and is scaled to 0..255, e.g. 0.2 gives 51.
        return Color.argb(MathUtils.roundToInt(255.0f * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** packRgb under the name the mandala themes use. */
    public static final int rgb(double red, double green, double blue) {
        return packRgb(red, green, blue);
    }

    public static final int packRgb(double d, double d2, double d3) {
        // Channels are doubles from 0 to 1, e.g. d = 0.5 gives red 128. Alpha is always 255, since
        // 255*1.0 + 0.5 truncates to 255.
        return (((int) (255 * d + 0.5)) << 16) | (((int) (255 * 1.0d + 0.5)) << 24) | (((int) (255 * d2 + 0.5)) << 8) | ((int) (255 * d3 + 0.5));
    }
}
