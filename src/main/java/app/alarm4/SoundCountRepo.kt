package app.alarm4

import app.database.Soundscape
import app.premium.ApiClient
import app.sound.CustomSoundscapeItem
import com.dorbenor.app.ui.model.SoundUiItem
import com.dorbenor.app.ui.model.wrapWithDefaults

class SoundCountRepo(
    val appDatabase: ApiClient
) {
    /**
     * The number of stored soundscapes; the soundscape argument is not read.
     */
    suspend fun countSounds(soundscape: Soundscape?): Int =
        appDatabase.soundscapeDao().count()

    suspend fun getSoundsByCategory(column: Int): Soundscape =
        appDatabase.soundscapeDao().getById(column)

    /** The user's own soundscapes, playable and deletable, as the custom sounds list shows them. */
    suspend fun customSounds(): List<SoundUiItem> =
        appDatabase.soundscapeDao().getAll().map { CustomSoundscapeItem(it).wrapWithDefaults(deletable = true) }
}
