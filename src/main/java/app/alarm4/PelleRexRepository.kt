package app.alarm4

import app.database.SleepSessionDao2
import com.dorbenor.app.data.DbsContainer
import kotlinx.coroutines.flow.flowOf

class PelleRexRepository(private val dbsContainer: DbsContainer) {



    /**
     * Null when the default database is not available.
     */
    suspend fun  loadDefaultEntry(): SleepSessionDao2?  =
        dbsContainer.getDatabase(DbsContainer.Selector.Default)?.pelleRexDao()

    /**
     * With no database this falls back to a flow that emits one empty list.
     */
    suspend fun observePelleRex(id: Long) =
        loadDefaultEntry()?.observeEntries(id) ?: flowOf(emptyList())

    /**
     * Throws IllegalArgumentException when no entry has [id]. This reads dbsContainer.database,
     * not the default selector.
     */
    suspend fun getPelleRexById(
        id: Long
    ) = getJournalDao().getById(id)
        ?: throw IllegalArgumentException("No PelleRex with id:$id")



    /**
     * With no database this falls back to a flow that emits a single null.
     */
    suspend fun findPelleRex(
        id: Long
    ) = loadDefaultEntry()?.observeById(id) ?: flowOf(null)


    fun getJournalDao(): SleepSessionDao2 = dbsContainer.database.pelleRexDao()



}
