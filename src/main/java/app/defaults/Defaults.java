/*
 * Holds one shared, statically created PendingResult, constructed with the argument 24.
 */
package app.defaults;

import app.lambda.PendingResult;

public abstract class Defaults {
    public static final PendingResult pool = new PendingResult(24);
}
