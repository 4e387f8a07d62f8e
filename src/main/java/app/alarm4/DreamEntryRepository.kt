package app.alarm4

import app.database.SleepSessionDao

class DreamEntryRepository(val dao: SleepSessionDao) {

    /** Reads the entry with [id]; null when there is none. */
    suspend fun deleteById(id: Long) = dao.findById(id)

    /** Read-only query for the entry with [id]. */
    suspend fun restoreById(id: Long) = dao.loadById(id)

    /** The daily goal (the note) of the session [sleepSessionId]; null when there is none. */
    suspend fun getDailyGoal(sleepSessionId: Long) = dao.findBySessionId(sleepSessionId)

    /** Saves [text] as the goal [id] of the session [day] with completed = [completed]; an empty text deletes it. */
    suspend fun set(text: String, id: Long, day: Long, completed: Boolean) =
        SoundNameUpdateJob(text, this, id, day, completed).run()


    /**
     * Sets completed to [flag] on the entry; does nothing when no entry has [dataId].
     */
    suspend fun setEntryFlag(
        dataId: Long,
        flag: Boolean
    ) {
        val entity = deleteById(dataId) ?: run {
            return
        }

        val entityWithFlag = entity.copy(completed = flag)
        dao.update(entityWithFlag)
    }


}
