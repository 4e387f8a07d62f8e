/*
 * Builds, for each requested session id, the list of its linked notes: loadRecords picks a client
 * through the router and hands it to groupByIds, which reads link rows and the full note list,
 * then joins them in memory.
 */
package app.flow

import app.data.SleepSessionNotes
import app.database.SleepSessionNoteLink
import app.premium.ApiClient
import app.premium.DbsRouter
import app.util4.mapToSet
import com.dorbenor.app.data.DbsContainer.Selector
import java.util.AbstractCollection

class RecordLoader(
    private val dbsContainer: DbsRouter
) {
    suspend fun loadRecords(ids: AbstractCollection<Long>): List<SleepSessionNotes> {
        val dbs = dbsContainer.selectAndInvoke(Selector.Default)
        return groupByIds(dbs, ids)
    }

    suspend fun groupByIds(
        db: ApiClient,
        ids: Collection<Long>
    ): List<SleepSessionNotes> {
        val links = db.sleepSessionNoteDao().getLinksBySessionIds(ids)

        // Maps each session id to the set of its note ids; for example, links (1,10), (1,11) and
        // (2,10) give {1=[10,11], 2=[10]}.
        val groups = links.groupBy { it.sleepSessionId }
            .mapValues { it.value.mapToSet(SleepSessionNoteLink::sleepNoteId) }

        val dao = db.sleepNoteDao()
        val notes = dao.getAllRenleFen()

        // The result keeps the order and any duplicates of ids, and a session with no links gets
        // an empty list.
        return ids.map { sessionId ->
            val noteIds = groups[sessionId]
            SleepSessionNotes(
                sleepSessionId = sessionId,
                renleFen = noteIds?.let { id -> notes.filter { n -> n.sleepNoteId in id } }.orEmpty()
            )
        }
    }
}
