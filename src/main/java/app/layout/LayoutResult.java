package app.layout;

import androidx.compose.ui.text.x0_2;

import font.FontStyle;

public final class LayoutResult implements TimeSource {
    public androidx.compose.ui.text.AnnotatedString layout;

    public x0_2 style;

    public FontStyle fontFamily;

    public int lineCount;

    public int[] lineBreaks;

    public long startTime;

    public long endTime;

    /**
     * The timestamp is startTime alone; endTime plays no part.
     */
    @Override
    public final long getTimestamp() {
        return startTime;
    }
}
