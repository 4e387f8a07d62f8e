/*
 * Provides two shared SleepSession instances, first and second, both created when the class loads.
 */
package app.log;

public final class TrendSelection extends SleepSession {
  public static final TrendSelection first = new TrendSelection();

  public static final TrendSelection second = new TrendSelection();
}
