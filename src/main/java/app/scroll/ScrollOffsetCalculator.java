/*
 * Computes how much of a vertical scroll delta an edge item of the current layout absorbs, and
 * returns it as a packed offset with x always 0. When enabledFlag is false it consumes nothing.
 * Otherwise it picks the first or last index of rangeProvider's range, depending on the delta's
 * direction, and measures the delta against that item's offset.
 */
package app.scroll;

import app.layout.LayoutItem;
import app.layout.LayoutState;
import app.layout.PlacedItem;
import app.nestedscroll.ScrollOffsetSource;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class ScrollOffsetCalculator implements ScrollOffsetSource {
    public final MutableState enabledFlag;
    public final Function0 rangeProvider;
    public final LayoutState state;

    public ScrollOffsetCalculator(LayoutState layoutState, Function0 function0, MutableState mutableState) {
        this.state = layoutState;
        this.rangeProvider = function0;
        this.enabledFlag = mutableState;
    }

    @Override
    public final long computeOffset(int i, long j) {
        if (!((Boolean) this.enabledFlag.getValue()).booleanValue()) {
            return 0L;
        }
        IntRange intRange = (IntRange) this.rangeProvider.invoke();
        // The low 32 bits of j hold the y delta as float bits; the high bits are not read.
        int i2 = (int) (j & 4294967295L);
        Float.intBitsToFloat(i2);
        List items = this.state.currentLayout().items;
        PlacedItem placedItem = null;
        // A positive delta scans forward for the item at the range's first index. A zero or
        // negative delta scans backward for the last index.
        if (Float.intBitsToFloat(i2) > 0.0f) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (((LayoutItem) obj).index == intRange.getFirst()) {
                    placedItem = (PlacedItem) obj;
                    break;
                }
            }
        } else {
            ListIterator listIterator = items.listIterator(items.size());
            while (listIterator.hasPrevious()) {
                Object previous = listIterator.previous();
                if (((LayoutItem) previous).index == intRange.getLast()) {
                    placedItem = (PlacedItem) previous;
                    break;
                }
            }
        }
        if (placedItem == null) {
            return 0L;
        }
        LayoutItem layoutItem = (LayoutItem) placedItem;
        // Only the part of the delta that goes past the edge item's offset is consumed.
        float f = Float.intBitsToFloat(i2) + layoutItem.offset;
        boolean z = Float.intBitsToFloat(i2) > 0.0f && f > 0.0f;
        boolean z2 = Float.intBitsToFloat(i2) < 0.0f && f < 0.0f;
        // Consumes delta + offset only when that sum keeps the delta's sign. For example, delta 30
        // with offset -10 gives 20, delta 30 with offset -50 gives 0, delta -30 with offset 10
        // gives -20, and a zero delta always gives 0.
        float fIntBitsToFloat = z || z2 ? Float.intBitsToFloat(i2) + layoutItem.offset : 0.0f;
        // Packs x = 0 in the high bits and the consumed y in the low bits.
        return (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat) & 4294967295L);
    }
}
