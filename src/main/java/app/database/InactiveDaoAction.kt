/*
 * Runs one Inactive write on a connection: kind 0 inserts it through the DAO's insertion adapter
 * and returns that result, while any other kind updates it and returns Unit.
 */
package app.database

import androidx.sqlite.SQLiteConnection

class InactiveDaoAction(
    private val dao: InactiveDaoImpl,
    private val entity: Inactive,
    private val kind: Int,
) : (SQLiteConnection) -> Any?{
    override operator fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0 -> dao.insertionAdapter.insert(connection, entity)
        else -> { dao.updateAdapter.handle(connection, entity); Unit }
    }
}
