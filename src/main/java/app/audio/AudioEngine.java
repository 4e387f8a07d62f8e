/*
 * Declares an audio engine's calls: a running check, a measurement, a volume change, a listener
 * and stop.
 */
package app.audio;

import kotlin.Pair;

public interface AudioEngine {
   boolean isRunning();

   Pair measure(int value);

   void setVolume(float startVolume, float endVolume, int duration);

   void setListener(QueueItem item);

   void stop();
}
