/*
 * Pairs an item with a finite float start and end.
 */
package app.chart.buckets;

import app.chart.ChartUtils;

public final class RangeItem {
    public final float end;
    public final Object item;
    public final float start;

    public RangeItem(float f, float f2, Object obj) {
        this.item = obj;
        this.start = f;
        this.end = f2;
        // Rejects NaN and infinities, because Math.abs(NaN) <= MAX_VALUE is false. The fields are
        // set first, so the message's toString shows the bad values.
        if (!(Math.abs(f) <= Float.MAX_VALUE) || !(Math.abs(f2) <= Float.MAX_VALUE)) {
            throw new IllegalArgumentException(("Invalid float values, " + this).toString());
        }
    }

    public final String toString() {
        // Both bounds are printed with two decimals.
        String format = ChartUtils.formatDecimals(2, this.start);
        String format2 = ChartUtils.formatDecimals(2, this.end);
        StringBuilder sb = new StringBuilder("RangeFactoryItem(item=");
        sb.append(this.item);
        sb.append(", nIndex=");
        sb.append(format);
        sb.append(", nItemLocation=");
        return kotlin.collections.unsigned.a_2.m(sb, format2, ")");
    }
}
