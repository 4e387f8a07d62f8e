/*
 * Waits for NightAlarmAudio's shared short delay, then calls startAlarm with the given sound, flag
 * and volume.
 */
package app.alarm4

import kotlinx.coroutines.delay
import org.threeten.bp.Duration as DoubleValue
import app.sound.SoundItem

internal suspend fun NightAlarmAudio.restoreSound(
    sound: SoundItem,
    emitBehavior: Boolean,
    audioVolume: DoubleValue,
) {
    delay(NightAlarmAudio.shortDelay.toMillis())
    startAlarm(sound, emitBehavior, audioVolume)
}
