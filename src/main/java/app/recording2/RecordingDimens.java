/*
 * Static sizes for the recording screens, plus tintColor, which PaintFactory.colorFromLong builds
 * from a packed long.
 */
package app.recording2;

import graphics.PaintFactory;

public abstract class RecordingDimens {

    public static final float itemSpacing = 64;

    public static final float itemPadding = 16;

    public static final float iconSize = 18;

    public static final float textSize = 13;

    public static final long tintColor = PaintFactory.colorFromLong(4278913818L);

    public static final float cornerSize = 30;

    public static final float buttonHeight = 76;

    public static final float controlSize = 72;

}
