package app.alarm4

import app.database.Soundscape
import app.premium.ApiClient

class SoundCountRepo(
    private val appDatabase: ApiClient
) {
    /**
     * The DAO result is converted to Int.
     */
    suspend fun countSounds(soundscape: Soundscape): Int =
        appDatabase.soundscapeDao().animationStateHolder(soundscape).toInt()

    suspend fun getSoundsByCategory(column: Int): List<MenuIndicatorBadgeEntity> =
        appDatabase.soundscapeDao().dragGestureHandler(column)
}
