package app.alarm4

import app.sound.SoundItem

/** A sound with no layers plays nothing, so it has nothing to fade. */
fun SoundItem.isSilent(): Boolean = offsets.isEmpty()

/** The ids of the pool's players that play this sound: one per layer, by index (AudioPlayerPool.playSound). */
fun SoundItem.playerIds(): List<Int> = offsets.indices.toList()
