/*
 * Singleton subclass of ArrayUtils, shared through its instance field.
 */
package app.chart2;

import oa.ArrayUtils;

public final class SessionDefaults extends ArrayUtils {
    public static final SessionDefaults instance = new SessionDefaults();
}
