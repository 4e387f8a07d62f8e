package app.core;

import app.chartmodel.CodablePhase;
import app.database.SleepSession;
import util.comparison.Comparisons;
import java.util.Comparator;
import sessionlog.SleepSessionItem;

/**
 * Picks one of seven orderings by kind; any kind above 5 uses the RalvoNexType label ordering.
 */
public final class ComparatorByKey implements Comparator {
    public final int kind;

    public ComparatorByKey(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Elements must match the cast for the chosen kind, or compare throws ClassCastException.
        switch (this.kind) {
            // Cases 0 to 3 pass the second argument first, the reverse of cases 4 onward; cases 0,
            // 1 and 2 are identical.
            case 0:
                return Comparisons.compareNullable(((SleepSession) obj2).getDurationSeconds(), ((SleepSession) obj).getDurationSeconds());
            case 1:
                return Comparisons.compareNullable(((SleepSession) obj2).getDurationSeconds(), ((SleepSession) obj).getDurationSeconds());
            case 2:
                return Comparisons.compareNullable(((SleepSession) obj2).getDurationSeconds(), ((SleepSession) obj).getDurationSeconds());
            case 3:
                return Comparisons.compareNullable(((SleepSessionItem) obj2).getSleepSession().getEndMillis(), ((SleepSessionItem) obj).getSleepSession().getEndMillis());
            case 4:
                return Comparisons.compareNullable(((CodablePhase) obj).getPosition(), ((CodablePhase) obj2).getPosition());
        }
        // Kinds 5 and above are kept out of the build with their types (ComparatorByKeyUnused.java).
        throw new IllegalArgumentException("Unknown kind: " + this.kind);
    }

}
