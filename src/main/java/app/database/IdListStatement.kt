/*
 * Runs one SQL statement on a connection with the ids bound to its placeholders in list order,
 * starting at index 1. It returns Unit when mode is 1 and the changed-row count otherwise.
 */
package app.database

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class IdListStatement(private val sql: String, private val mode: Int, private val ids: List<Number>) :
    Function1<SQLiteConnection, Any> {
    override fun invoke(binding: SQLiteConnection): Any {
        val statement = binding.prepare(sql)
        return try {
            var index = 1
            for (id in ids) {
                statement.bindLong(index, id.toLong())
                index++
            }

            statement.step()

            if (mode == 1) Unit else getTotalChangedRows(binding)
        } finally {
            statement.close()
        }
    }
}
