/*
 * Measure policy that sizes the layout to its largest child. Children whose parent data is an
 * enabled ParentDataHolder are measured first, and the last such child's size is packed into
 * lookaheadSize. All other children are measured afterwards, so each child is measured once. When
 * scope.e0() is true, that packed size is the layout size. Otherwise width and height are the
 * largest child width and largest child height, which may come from different children, and the
 * result is stored in state.offsetState. Each intrinsic query returns the largest child answer, or
 * 0 with no children.
 */
package ui.scroll;

import androidx.compose.ui.layout.Placeable;

import app.geometry.ChartOffset;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class MaxSizeMeasurePolicy implements androidx.compose.ui.layout.q0_2 {
    public final ApiService state;

    public MaxSizeMeasurePolicy(ApiService boxMeasurePolicy) {
        this.state = boxMeasurePolicy;
    }

    @Override // androidx.compose.ui.layout.q0_2
    public final androidx.compose.ui.layout.r0_2 a(androidx.compose.ui.layout.s0_2 scope, List list, long constraints) {
        int size = list.size();
        // Each slot stays null until its child is measured; the first loop fills only flagged
        // children.
        Placeable[] placeables = new e1[size];
        int count = list.size();
        long lookaheadSize = 0L;
        // Children flagged through their parent data are measured first and fix the lookahead size.
        for (int index = 0; index < count; index++) {
            androidx.compose.ui.layout.p0_2 measurable = (androidx.compose.ui.layout.p0_2) list.get(index);
            Object parentData = measurable.G();
            ParentDataHolder parentDataHolder = parentData instanceof ParentDataHolder ? (ParentDataHolder) parentData : null;
            // Only a ParentDataHolder whose enabled state currently holds true counts as flagged.
            if (parentDataHolder != null && (Boolean) parentDataHolder.enabled.getValue()) {
                Placeable placeable = measurable.y(constraints);
                // Packs width into the high 32 bits and height into the low 32 bits. For example,
                // 200×50 becomes (200L << 32) | 50. With several flagged children the last one
                // wins; with none the value stays 0, giving 0×0 below.
                lookaheadSize = placeable.b & 0xffffffffL | (long) placeable.a_3 << 32;
                Unit unit = Unit.INSTANCE;
                placeables[index] = placeable;
            }
        }
        int remaining = list.size();
        // Measures every child the first loop skipped, using the same constraints.
        for (int index = 0; index < remaining; index++) {
            androidx.compose.ui.layout.p0_2 measurable = (androidx.compose.ui.layout.p0_2) list.get(index);
            if (placeables[index] == null) {
                placeables[index] = measurable.y(constraints);
            }
        }
        int width;
        // Takes the width from the high half of the flagged child's packed size instead of
        // scanning all children.
        if (scope.e0()) {
            width = (int) (lookaheadSize >> 32);
        } else {
            Placeable widest = null;
            // With no children, widest stays null and the width becomes 0.
            if (size != 0) {
                widest = placeables[0];
                int lastIndex = ArraysKt.getLastIndex(placeables);
                if (lastIndex != 0) {
                    int maxWidth = widest != null ? widest.a_3 : 0;
                    for (int index = 1; index <= lastIndex; index++) {
                        Placeable candidate = placeables[index];
                        int candidateWidth = candidate != null ? candidate.a_3 : 0;
                        // Strict < keeps the earliest child when widths tie; the height scan below
                        // uses the same rule.
                        if (maxWidth < candidateWidth) {
                            widest = candidate;
                            maxWidth = candidateWidth;
                        }
                    }
                }
            }
            width = widest != null ? widest.a_3 : 0;
        }
        int height;
        if (scope.e0()) {
            // The mask keeps only the low 32 bits, which hold the height.
            height = (int) (lookaheadSize & 0xffffffffL);
        } else {
            Placeable tallest = null;
            if (size != 0) {
                tallest = placeables[0];
                int lastIndex = ArraysKt.getLastIndex(placeables);
                if (lastIndex != 0) {
                    int maxHeight = tallest != null ? tallest.b : 0;
                    for (int index = 1; index <= lastIndex; index++) {
                        Placeable candidate = placeables[index];
                        int candidateHeight = candidate != null ? candidate.b : 0;
                        if (maxHeight < candidateHeight) {
                            tallest = candidate;
                            maxHeight = candidateHeight;
                        }
                    }
                }
            }
            height = tallest != null ? tallest.b : 0;
        }
        // The measured size is published only when e0() is false. It is packed like lookaheadSize,
        // so 300×120 is stored as (300L << 32) | 120.
        if (!scope.e0()) {
            this.state.offsetState.setValue(new ChartOffset((long) width << 32 | height & 0xffffffffL));
        }
        // The layout gets the chosen size, and Buffer2 receives the placeables plus that size for
        // placement.
        return androidx.compose.ui.layout.s0_2.f0(scope, width, height, new Buffer2(placeables, this, width, height));
    }

    @Override // androidx.compose.ui.layout.q0_2
    public final int b(androidx.compose.ui.layout.r_2 intrinsicScope, List list, int i) {
        Integer minIntrinsicWidth;
        if (list.isEmpty()) {
            minIntrinsicWidth = null;
        } else {
            minIntrinsicWidth = ((androidx.compose.ui.layout.p0_2) list.get(0)).r(i);
            int lastIndex = CollectionsKt.getLastIndex(list);
            for (int index = 1; index <= lastIndex; index++) {
                Integer minIntrinsicWidth2 = ((androidx.compose.ui.layout.p0_2) list.get(index)).r(i);
                // Boxed Integers are compared with compareTo, so ties keep the earlier child's
                // value.
                if (minIntrinsicWidth2.compareTo(minIntrinsicWidth) > 0) {
                    minIntrinsicWidth = minIntrinsicWidth2;
                }
            }
        }
        if (minIntrinsicWidth != null) {
            return minIntrinsicWidth;
        }
        return 0;
    }

    @Override // androidx.compose.ui.layout.q0_2
    public final int c(androidx.compose.ui.layout.r_2 intrinsicScope, List list, int i) {
        Integer maxIntrinsicHeight;
        if (list.isEmpty()) {
            maxIntrinsicHeight = null;
        } else {
            maxIntrinsicHeight = ((androidx.compose.ui.layout.p0_2) list.get(0)).U(i);
            int lastIndex = CollectionsKt.getLastIndex(list);
            for (int index = 1; index <= lastIndex; index++) {
                Integer maxIntrinsicHeight2 = ((androidx.compose.ui.layout.p0_2) list.get(index)).U(i);
                if (maxIntrinsicHeight2.compareTo(maxIntrinsicHeight) > 0) {
                    maxIntrinsicHeight = maxIntrinsicHeight2;
                }
            }
        }
        if (maxIntrinsicHeight != null) {
            return maxIntrinsicHeight;
        }
        return 0;
    }

    @Override // androidx.compose.ui.layout.q0_2
    public final int d(androidx.compose.ui.layout.r_2 intrinsicScope, List list, int i) {
        Integer minIntrinsicHeight;
        if (list.isEmpty()) {
            minIntrinsicHeight = null;
        } else {
            minIntrinsicHeight = ((androidx.compose.ui.layout.p0_2) list.get(0)).q(i);
            int lastIndex = CollectionsKt.getLastIndex(list);
            for (int index = 1; index <= lastIndex; index++) {
                Integer minIntrinsicHeight2 = ((androidx.compose.ui.layout.p0_2) list.get(index)).q(i);
                if (minIntrinsicHeight2.compareTo(minIntrinsicHeight) > 0) {
                    minIntrinsicHeight = minIntrinsicHeight2;
                }
            }
        }
        if (minIntrinsicHeight != null) {
            return minIntrinsicHeight;
        }
        return 0;
    }

    @Override // androidx.compose.ui.layout.q0_2
    public final int e(androidx.compose.ui.layout.r_2 intrinsicScope, List list, int i) {
        Integer maxIntrinsicWidth;
        if (list.isEmpty()) {
            maxIntrinsicWidth = null;
        } else {
            maxIntrinsicWidth = ((androidx.compose.ui.layout.p0_2) list.get(0)).c(i);
            int lastIndex = CollectionsKt.getLastIndex(list);
            for (int index = 1; index <= lastIndex; index++) {
                Integer maxIntrinsicWidth2 = ((androidx.compose.ui.layout.p0_2) list.get(index)).c(i);
                if (maxIntrinsicWidth2.compareTo(maxIntrinsicWidth) > 0) {
                    maxIntrinsicWidth = maxIntrinsicWidth2;
                }
            }
        }
        if (maxIntrinsicWidth != null) {
            return maxIntrinsicWidth;
        }
        return 0;
    }
}
