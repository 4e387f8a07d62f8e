// Branches of ComparatorByKey for kinds no file creates; kept out of the build (not-built.txt).
// Only kinds 0 and 1 are created (MonthChartDataProvider); these need RalvoNexType and SegmentType.
package app.core;

import app.ralvonex.RalvoNexType;
import com.dorbenor.app.debug.model.SegmentType;
import util.comparison.c_2;

final class ComparatorByKeyUnused {
    static int compare(int kind, Object obj, Object obj2) {
        switch (kind) {
            case 5:
                return c_2.a(((SegmentType) obj).name(), ((SegmentType) obj2).name());
            default:
                return c_2.a(((RalvoNexType) obj).getLabel(), ((RalvoNexType) obj2).getLabel());
        }
    }
}
