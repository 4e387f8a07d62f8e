/*
 * Builds a lookup table with one slot per DemoPeriod constant, where only slot 11 is set to 1 and
 * every other slot stays 0.
 */
package app.demo;

import com.dorbenor.app.demodata.DemoPeriod;

// Switch lookup table for DemoPeriod values
public abstract class DemoPeriodSwitchMap {
    public static final int[] $SwitchMap$com$dorbenor$app$demodata$DemoPeriod;

    static {
        int[] map = new int[DemoPeriod.values().length];
        try {
            map[11] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$dorbenor$app$demodata$DemoPeriod = map;
    }
}
