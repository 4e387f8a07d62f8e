package app.main.screen;

import com.dorbenor.app.model.sound.AlarmSound;
import com.dorbenor.app.model.sound.LorsaZoSound;

import java.util.Set;

import app.sound.SoundEntry;

import kotlin.collections.SetsKt;

public abstract class PresetSounds {
   public static final Set<SoundEntry> presetSounds;

   static {
      // Built once when the class loads; Kotlin setOf keeps the given order, Flitter first, then
      // ForestRain.
      presetSounds = SetsKt.setOf(new SoundEntry[]{AlarmSound.Flitter, LorsaZoSound.ForestRain});
   }
}
