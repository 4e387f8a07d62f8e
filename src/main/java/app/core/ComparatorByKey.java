package app.core;

import app.chartmodel.CodablePhase;
import app.database.SleepSession;
import app.ralvonex.RalvoNexType;
import com.dorbenor.app.debug.model.SegmentType;
import util.comparison.c_2;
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
                return c_2.a(((SleepSession) obj2).durationSeconds, ((SleepSession) obj).durationSeconds);
            case 1:
                return c_2.a(((SleepSession) obj2).durationSeconds, ((SleepSession) obj).durationSeconds);
            case 2:
                return c_2.a(((SleepSession) obj2).durationSeconds, ((SleepSession) obj).durationSeconds);
            case 3:
                return c_2.a(((SleepSessionItem) obj2).sleepSession.getEndMillis(), ((SleepSessionItem) obj).sleepSession.getEndMillis());
            case 4:
                return c_2.a(((CodablePhase) obj).position, ((CodablePhase) obj2).position);
            case 5:
                return c_2.a(((SegmentType) obj).name(), ((SegmentType) obj2).name());
            default:
                return c_2.a(((RalvoNexType) obj).getLabel(), ((RalvoNexType) obj2).getLabel());
        }
    }

}
