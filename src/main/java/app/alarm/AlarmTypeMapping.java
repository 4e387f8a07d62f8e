/*
 * Builds a lookup table from AlarmType ordinals to switch case numbers: NO_ALARM maps to 1, and
 * every other constant keeps 0.
 */
package app.alarm;

import com.dorbenor.app.model.AlarmType;

public abstract class AlarmTypeMapping {
    public static final int[] $SwitchMap$com$dorbenor$app$model$AlarmType;

    static {
        // The table is sized to the whole enum, so any ordinal can index it; ordinals not set here
        // stay 0.
        int[] is = new int[AlarmType.values().length];
        try {
            is[AlarmType.NO_ALARM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorbenor$app$model$AlarmType = is;
    }
}
