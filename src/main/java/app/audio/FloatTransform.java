package app.audio;

import kotlin.jvm.functions.Function1;

public interface FloatTransform extends Function1 {
   /**
    * Shared defaults, reachable as FloatTransform.DEFAULTS from any implementation.
    */
   RecorderDefaults DEFAULTS = RecorderDefaults.INSTANCE;

   /**
    * The gain for a volume level from 0 to 1: the square of the level, so that equal steps of the
    * level sound about equally loud.
    */
   static float curve(float level) {
      float clamped = Math.max(0f, Math.min(1f, level));
      return clamped * clamped;
   }
}
