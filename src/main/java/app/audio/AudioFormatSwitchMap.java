/*
 * Builds a lookup from each AudioFormat ordinal to a case number, where PCM_FLOAT gets 1 and every
 * other format keeps 0.
 */
package app.audio;

import com.caltevex.audio.model.AudioFormat;

// Maps AudioFormat ordinals to switch case indices
public abstract class AudioFormatSwitchMap {
   public static final int[] $SwitchMap$com$caltevex$audio$model$AudioFormat;

   static {
      int[] cases = new int[AudioFormat.values().length];
      // If the loaded AudioFormat has no PCM_FLOAT constant, the NoSuchFieldError is swallowed and
      // every entry stays 0.
      try {
         cases[AudioFormat.PCM_FLOAT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$caltevex$audio$model$AudioFormat = cases;
   }
}
