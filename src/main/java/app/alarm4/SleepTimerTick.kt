package app.alarm4

import app.sound.SoundItem
import kotlin.time.Duration.Companion.milliseconds

/**
 * A tick of the sleep timer's countdown (SleepTimerJob): given the milliseconds elapsed, it sets
 * the sleep aid's timer to what is left of [duration], so the night screen shows the time left.
 */
class SleepTimerTick(
    private val duration: Long,
    private val controller: SleepAidAudioController,
) : (Long) -> Unit {
    override fun invoke(elapsed: Long) {
        controller._state.value = controller._state.value.copy(timer = (duration - elapsed).milliseconds)
    }
}

/** A sound with no layers plays nothing, so it has nothing to fade. */
fun SoundItem.isSilent(): Boolean = offsets.isEmpty()

/** The ids of the pool's players that play this sound: one per layer, by index (AudioPlayerPool.playSound). */
fun SoundItem.playerIds(): List<Int> = offsets.indices.toList()
