/*
 * Declares a level meter: an Integer flow, a level setter and a quantize step.
 */
package app.audio;

public interface LevelMeter {
   kotlinx.coroutines.flow.Flow<Integer> getFlow();

   void setLevel(int level);

   int quantize(int value);
}
