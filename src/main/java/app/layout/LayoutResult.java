/*
 * Mutable holder for annotated text, its style and font style, a line count, line-break positions,
 * and a start and end time. As a TimeSource it reports startTime as its timestamp.
 */
package app.layout;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontStyle;

public final class LayoutResult implements TimeSource {
    public androidx.compose.ui.text.AnnotatedString layout;

    public TextStyle style;

    public FontStyle fontFamily;

    public int lineCount;

    public int[] lineBreaks;

    public long startTime;

    public long endTime;

    @Override
    public final long getTimestamp() {
        return startTime;
    }
}
