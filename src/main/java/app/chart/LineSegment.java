/*
 * Immutable coloured span between two float positions, with value equality over start, end and a
 * packed colour long.
 */
package app.chart;

import app.compose.graphics.ComposeColor;

import androidx.compose.ui.graphics.Color;

public final class LineSegment {
    public final long color;

    public final float length;
    public final float end;
    public final float start;

    public LineSegment(float f, float f2, long j) {
        this.start = f;
        this.end = f2;
        this.color = j;
        // length is derived once and is never negative: start 5 and end 2 give 3. Because it
        // follows from start and end, equals and hashCode leave it out.
        this.length = Math.abs(f2 - f);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineSegment)) {
            return false;
        }
        LineSegment lineSegment = (LineSegment) obj;
        if (Float.compare(this.start, lineSegment.start) != 0 || Float.compare(this.end, lineSegment.end) != 0) {
            return false;
        }
        // The packed colour longs are compared with ComposeColor.colorEquals, and two segments are
        // equal only when all three parts match.
        return ComposeColor.colorEquals(this.color, lineSegment.color);
    }

    public final int hashCode() {
        int iHashCombine = kotlin.collections.unsigned.a_2.b(Float.hashCode(this.start) * 31, this.end, 31);
        int i = ComposeColor.stable;
        Color.Companion companion = Color.Companion;
        return Long.hashCode(this.color) + iHashCombine;
    }

    public final String toString() {
        // The colour is shown through ComposeColor.colorToString instead of as the raw long.
        String colorToString = ComposeColor.colorToString(this.color);
        StringBuilder sb = new StringBuilder("Line(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", color=");
        return kotlin.collections.unsigned.a_2.m(sb, colorToString, ")");
    }
}
