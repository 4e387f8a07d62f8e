/*
 * Indexed source of item lists, with RangeDefaults as its DEFAULT.
 */
package app.chart.buckets;

import java.util.List;

public interface RangeSource {
    public static final RangeDefaults DEFAULT = RangeDefaults.INSTANCE;

    int size();

    List itemsAt(int i);
}
