package app.audio;

import kotlin.jvm.functions.Function1;

public interface FloatTransform extends Function1 {
   /**
    * Shared defaults, reachable as FloatTransform.DEFAULTS from any implementation.
    */
   RecorderDefaults DEFAULTS = RecorderDefaults.INSTANCE;
}
