/*
 * Implements TimeSpans yet declares no fields or methods of its own.
 */
package app.core;

import app.timeutil.TimeSpans;

public final class EmptyCallback implements TimeSpans {
}
