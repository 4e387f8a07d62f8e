package app.pellerex

import kotlinx.coroutines.flow.debounce
import app.coroutines.ActionHandler
import androidx.sqlite.SQLiteConnection
import dbutil.RoomTransactions
import app.pellerex.ItemListCollector as MutableStateFlowCollector
import app.sleep.storage.QueryLambda
import app.state.AppDataHolder
import com.google.common.reflect.a_2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies of [PelleRexViewModel]: [kind] 0 collects the PelleRex table,
 * 1 handles the delete requests, any other value deletes the selected dreams.
 */
class PelleRexCoroutine(
    val kind: Int,
    val viewModel: PelleRexViewModel
    ) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs on whichever dispatcher the view model launched it with: IO for the table collector,
     * the dispatcher passed in `init` for the delete handler.
     */
    override suspend fun invoke(scope: CoroutineScope)
    {
        when (kind) {
            0 -> {
                // The query observes the "PelleRex" table on the DAO's own database, so
                // inserts and deletes from anywhere through that database show up here.
                val db = viewModel.pelleRexRepository.getJournalDao().database
                val query = androidx.room.coroutines.createFlow(
                                db, false,
                                arrayOf("PelleRex"),
                                QueryLambda(24)
                )
                val lambda = ActionHandler(viewModel, 5)
                // Suspends for as long as the collection runs, so this coroutine stays active
                // until viewModelScope is cancelled.
                query.collect(MutableStateFlowCollector(lambda, viewModel, 0))
            }
            1 -> {
                // The 100 ms window is applied to deleteRequests before the requests reach
                // the delete (kind 2).
                val window = viewModel.deleteRequests.debounce(100L)

                window.collect { PelleRexCoroutine(2, viewModel).invoke(scope) }
            }
            else -> {
                val state = viewModel.dreamsState
                val repository = viewModel.pelleRexRepository
                // The list is read once, so items selected after this point are not part of this
                // delete.
                val currentList = state.items.value

                // Map the selected items to a flat list of IDs
                val selectedItemIds = currentList
                    .filter { it.isSelected() }
                    .map { it.item.id }

                val dream_journalDao = repository.getJournalDao()

                // Build the parameterized SQL query with one placeholder per id.
                val builder = StringBuilder()
                builder.append("DELETE FROM PelleRex WHERE id IN(")
                // The placeholder count is taken from selectedItemIds.size, so it must be the same
                // list whose ids are bound below or the bound arguments will not match.
                a_2.i(selectedItemIds.size, builder)
                val query = builder.append(")").toString()

                // Execute the parameterized delete operation in a write transaction.
                RoomTransactions.performSuspending(
                    dream_journalDao.database, false, true,
                    { connection: SQLiteConnection -> connection.prepare(query).use { statement ->
                    selectedItemIds.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                    statement.step() } }
                )

                (state.selection as AppDataHolder).setSelectionMode(false)
            }
        }
    }
}
