/*
 * Saves a named entry for id and day. An empty name deletes the row. Otherwise the row returned by
 * soundRepo.deleteById, or a new uncompleted one, is upserted with the trimmed name and with
 * completed taken from updatePreferences.
 */
package app.alarm4

import app.database.DailyGoal

class SoundNameUpdateJob(
    private val soundName: String,
    private val soundRepo: DreamEntryRepository,
    private val id: Long,
    private val day: Long,
    private val updatePreferences: Boolean,
) {

    suspend fun run() {
        if (soundName.isEmpty()) {
            soundRepo.dao.deleteById(id)

        } else {
            val sound = soundRepo.deleteById(id) ?: DailyGoal(
                completed = false,
                id = id,
                sleepSessionId= day,
                text = ""
            )

            soundRepo.dao.upsert(
                sound.copy(
                    text = soundName.trim(),
                    completed = updatePreferences
                )
            )
        }
    }
}
