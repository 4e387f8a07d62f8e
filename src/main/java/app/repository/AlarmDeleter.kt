package app.repository

import com.dorbenor.app.model.database.AppDatabase

public class AlarmDeleter(private val appDatabase: AppDatabase) {
    /**
     * Goes through pelleRexDao().deleteById, fetching the DAO afresh on each call.
     */
    public suspend fun deleteById(id: Long) = appDatabase.pelleRexDao().deleteById(id)
}
