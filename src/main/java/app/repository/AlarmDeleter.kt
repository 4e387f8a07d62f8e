package app.repository

import com.dorbenor.app.model.database.AppDatabase

public class AlarmDeleter(private val appDatabase: AppDatabase) {
    /**
     * Goes through pelleRexDao().deleteById, fetching the DAO afresh on each call.
     */
    public suspend fun deleteById(id: Long) = appDatabase.pelleRexDao().deleteById(id)

    /** The database whose pelleRexDao() holds the inactive periods. */
    public val database: AppDatabase get() = appDatabase

    /** The inactive periods of the session [sleepSessionId], by start time. */
    public suspend fun getInactivePeriods(sleepSessionId: Long) = appDatabase.pelleRexDao().getInactivePeriods(sleepSessionId)
}
