/*
 * Removes a custom soundscape item: a Room write transaction runs SoundscapeAction on its
 * soundscape, then the item's id is dropped from two sound lists in the settings store.
 */
package app.core

import androidx.room.util.performSuspending
import app.alarm4.SoundCountRepo
import app.database.SoundscapeAction
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sound.CustomSoundscapeItem

class CategoryApplier(
    internal val repo: SoundCountRepo,
    internal val settings: SleepSoundSource,
) {
    suspend fun applySoundCategory(item: CustomSoundscapeItem) {
        val soundscape = item.item
        val dao = repo.appDatabase.soundscapeDao()
        performSuspending(dao.database, false, true, SoundscapeAction(dao, soundscape, 1))
        // The cast fails unless settings is a SettingsStore, and each removeSound result is
        // assigned back.
        val store = settings as SettingsStore
        val sleepSounds = store.lorsaZoSound.removeSound(item.id)
        store.lorsaZoSound = sleepSounds
        store.gentleAwakenings = store.gentleAwakenings.removeSound(item.id)
    }
}
