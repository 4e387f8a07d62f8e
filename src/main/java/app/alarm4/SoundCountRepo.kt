package app.alarm4

import app.database.Soundscape
import app.premium.ApiClient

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
}
