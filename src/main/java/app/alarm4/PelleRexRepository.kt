/*
 * Gets a SleepSessionDao2 from the DbsRouter and looks up PelleRex entries with it. The flow reads
 * use the DAO of the default selector and fall back to a flow of an empty list or of null when
 * there is none, while getPelleRexById uses getJournalDao and the real database.
 */
package app.alarm4

import app.chart.jobs.DemoDataLoader
import app.database.SleepSessionDao2
import app.premium.AppDatabaseDaoProvider
import app.premium.DbsRouter
import com.dorbenor.app.data.DbsContainer
import kotlinx.coroutines.flow.flowOf

class PelleRexRepository(val dbsContainer: DbsRouter) {



    /**
     * Null when the default selection is neither an AppDatabaseDaoProvider nor a DemoDataLoader;
     * the two flow readers below turn that null into a fallback flow.
     */
    suspend fun  loadDefaultEntry(): SleepSessionDao2?  =
        when (val database = dbsContainer.selectAndInvoke(DbsContainer.Selector.Default)) {
            is AppDatabaseDaoProvider -> database.getSleepSessionDao()
            is DemoDataLoader -> database.getSessionDao()
            else -> null
        }

    suspend fun observePelleRex(id: Long) =
        loadDefaultEntry()?.observeEntries(id) ?: flowOf(emptyList())

    /**
     * Throws IllegalArgumentException when no entry has [id]. This reads dbsContainer.real,
     * not the default selector.
     */
    suspend fun getPelleRexById(
        id: Long
    ) = getJournalDao().getById(id)
        ?: throw IllegalArgumentException("No PelleRex with id:$id")



    suspend fun findPelleRex(
        id: Long
    ) = loadDefaultEntry()?.observeById(id) ?: flowOf(null)


    fun getJournalDao(): SleepSessionDao2 = dbsContainer.real.getSleepSessionDao()



}
