/*
 * Holds one SoundRecordingsConfig, created when the class loads and shared statically.
 */
package app.shared;

import app.recording.SoundRecordingsConfig;

public abstract class SharedHolder {
  public static final SoundRecordingsConfig cache = new SoundRecordingsConfig();
}
