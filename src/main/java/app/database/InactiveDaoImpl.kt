/*
 * Reads and writes rows of the Inactive table through the shared ConnectionHolder. Insert, update,
 * delete by id and the read each run in RoomTransactions.performSuspending: writes pass false,
 * true and the read passes true, false. Inserts and updates hand the open connection to adapters
 * created once per DAO, while deletes and the read prepare their SQL here. Deleting by session ids
 * is delegated to deleteRowsOfSessions with the table name.
 */
package app.database

import app.coroutines3.ConnectionHolder
import dbutil.RoomTransactions

class InactiveDaoImpl(
    val database: ConnectionHolder
) {
    val converters = SleepConverters()

    /**
     * Created once with this DAO as owner and index 0, and reused for every insert.
     */
    val insertionAdapter = SleepEntityInsertAdapter(this, 0)

    /**
     * Index 0 selects the Inactive UPDATE statement and its eight-parameter binding in
     * MultiEntityUpdateAdapter.
     */
    val updateAdapter = MultiEntityUpdateAdapter(
        owner = this,
        tableIndex = 0
    )

    /** Deletes the inactive period with [id]. */
    suspend fun deleteById(id: Long) {
        RoomTransactions.performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM Inactive WHERE id = ?").use {
                it.bindLong(1, id)
                it.step()
            }
        }
    }

    /** Deletes the inactive periods of the sessions [sessionIds]. */
    suspend fun deleteBySessionIds(sessionIds: Collection<Long>): Int =
        deleteRowsOfSessions(database, "Inactive", sessionIds)

    /** Stores [inactive]; an id of 0 lets SQLite assign one. */
    suspend fun insert(inactive: InactivePeriod) {
        RoomTransactions.performSuspending(database, false, true) { connection ->
            insertionAdapter.insert(connection, inactive)
        }
    }

    /** Writes every column of [inactive] to the row with its id. */
    suspend fun update(inactive: InactivePeriod) {
        RoomTransactions.performSuspending(database, false, true) { connection ->
            updateAdapter.handle(connection, inactive)
        }
    }

    /** The inactive periods of the session [sleepSessionId], by start time. */
    suspend fun getInactivePeriods(sleepSessionId: Long): List<InactivePeriod> =
        RoomTransactions.performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM Inactive WHERE sleepSessionId = ? ORDER BY startTime").use {
                it.bindLong(1, sleepSessionId)
                // Column names are collected once per query so each field can find its column by
                // name; indexOf returns -1 for a name the result lacks.
                val names = (0 until it.getColumnCount()).map { index -> it.getColumnName(index) }
                val result = ArrayList<InactivePeriod>()
                while (it.step()) {
                    // inactiveType and source are stored as integers and mapped back by matching
                    // each enum entry's value; first throws NoSuchElementException when no entry
                    // matches.
                    result.add(
                        Inactive(
                            sleepSessionId = it.getLong(names.indexOf("sleepSessionId")),
                            referenceDate = it.getLong(names.indexOf("referenceDate")),
                            startTime = it.getDouble(names.indexOf("startTime")),
                            endTime = it.getDouble(names.indexOf("endTime")),
                            inactiveType = com.dorbenor.charts.model.InactiveType.entries.first { type ->
                                type.value == it.getLong(names.indexOf("inactiveType")).toInt()
                            },
                            source = com.dorbenor.app.model.InactiveSource.entries.first { source ->
                                source.value == it.getLong(names.indexOf("source")).toInt()
                            },
                            id = it.getLong(names.indexOf("id")),
                        )
                    )
                }
                // The list becomes the value of use and then of performSuspending; a session with
                // no rows yields an empty list.
                result
            }
        }
}
