/*
 * Comparator with two orderings chosen by kind. Kind 0 compares ClassificationInterest by weighted
 * duration, and any other kind compares SoundClassificationItem by name, both through
 * Comparisons.compareNullable.
 */
package app.recording2;

import app.database.ClassificationInterest;
import java.util.Comparator;
import util.comparison.Comparisons;

public final class SoundClassificationComparator implements Comparator {
    public final int kind;

    public SoundClassificationComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                ClassificationInterest a = (ClassificationInterest) p1;
                ClassificationInterest b = (ClassificationInterest) p2;
                // b is passed before a, so this ordering is the reverse of compareNullable's own
                // order.
                return Comparisons.compareNullable(b.getWeightedDuration(), a.getWeightedDuration());
            }
            default: {
                SoundClassificationItem a = (SoundClassificationItem) p1;
                SoundClassificationItem b = (SoundClassificationItem) p2;
                return Comparisons.compareNullable(a.getName(), b.getName());
            }
        }
    }
}
