/*
 * Holds one shared IntRange from 6 up to but not including 12.
 */
package app.chartui;

import kotlin.ranges.IntRange;

public abstract class Ranges {
  public static final IntRange hourRange = kotlin.ranges.RangesKt.until(6, 12);
}
