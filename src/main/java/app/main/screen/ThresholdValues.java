/*
 * One shared array of three ascending integers: 30, 65 and 95.
 */
package app.main.screen;

public abstract class ThresholdValues {
   public static final int[] thresholds = new int[]{30, 65, 95};
}
