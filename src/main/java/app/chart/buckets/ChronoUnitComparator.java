package app.chart.buckets;

import java.util.Comparator;

import org.threeten.bp.temporal.ChronoUnit;

import util.comparison.Comparisons;

public final class ChronoUnitComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so units sort in descending order of their duration. Nulls
        // are handled by compareNullable.
        return Comparisons.compareNullable(((ChronoUnit) obj2).getDuration(), ((ChronoUnit) obj).getDuration());
    }
}
