/*
 * Static LinkedHashMap shared process-wide, whose iteration follows insertion order.
 */
package app.chart.buckets;

import java.util.LinkedHashMap;

public abstract class DefaultRegistry {
    public static final LinkedHashMap registry = new LinkedHashMap();
}
