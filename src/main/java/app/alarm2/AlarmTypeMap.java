/*
 * Builds a table from AlarmType ordinals to switch case numbers. SMART_ALARM maps to 1 and every
 * other constant stays 0.
 */
package app.alarm2;

import com.dorbenor.app.model.AlarmType;

public abstract class AlarmTypeMap {
   public static final int[] $SwitchMap$com$dorbenor$app$model$AlarmType;

   static {
      int[] ordinals = new int[AlarmType.values().length];
      try {
         ordinals[AlarmType.SMART_ALARM.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$dorbenor$app$model$AlarmType = ordinals;
   }
}
