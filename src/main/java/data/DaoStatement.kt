package data

import androidx.sqlite.SQLiteConnection

/**
 * A statement over the SoundRecording rows named in [filenames], bound one placeholder each in their order: kind 2
 * selects the rows' ids, kind 3 deletes the rows.
 */
class DaoStatement(private val sql: String, private val filenames: Collection<String>, private val kind: Int) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = connection.prepare(sql).use { statement ->
        filenames.forEachIndexed { index, filename -> statement.bindText(index + 1, filename) }
        if (kind == 2) buildList { while (statement.step()) add(statement.getLong(0)) } else statement.step()
    }
}
