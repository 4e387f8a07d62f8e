/*
 * Segment source with no segments. It offers a shared EMPTY instance, returns an empty list for
 * every index, and treats any two NoneSegments as equal.
 */
package app.chart;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoneSegments extends ChartSegments {
    public static final NoneSegments EMPTY = new NoneSegments();

    @Override // app.chart.ChartSegments
    public final List getSegments(int i) {
        return CollectionsKt.emptyList();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoneSegments)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A fixed value, which keeps hashCode consistent with equals because all instances are
        // equal.
        return -1557632056;
    }

    public final String toString() {
        return "None";
    }
}
