package app.audio;

import androidx.compose.foundation.text.selection.s0_2;

public interface AudioController {
   AudioEngine getEngine();

   void bindSelection(s0_2 selection);

   void start(SessionConfig config);

   void pause();

   /**
    * Unlike pause, resume takes a config, so callers must supply it again.
    */
   void resume(SessionConfig config);

   void stop();
}
