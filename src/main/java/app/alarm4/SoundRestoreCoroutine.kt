package app.alarm4

import audio.DoubleValue
import app.sound.SoundItem

internal suspend fun NightAlarmAudio.restoreSound(
    sound: SoundItem,
    emitBehavior: Boolean,
    audioVolume: DoubleValue,
) {
    // Pauses for shortDelay before starting the alarm again with this sound.
    mediaPlayer.waitFor(NightAlarmAudio.shortDelay.toMillis())
    NightAlarmAudio.startAlarm(sound, this, emitBehavior, audioVolume)
}
