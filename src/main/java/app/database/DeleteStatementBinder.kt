package app.database

import androidx.sqlite.SQLiteConnection

/**
 * Runs [sql], ClassificationInterestDao's delete by associated ids: binds the sound recordings'
 * type first, then each id in turn.
 */
class DeleteStatementBinder(
    private val sql: String,
    private val dao: ClassificationInterestDao,
    private val associatedIds: Collection<Long>,
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, ClassificationInterest.AssociatedType.SoundRecording.name)
            var index = 2
            for (id in associatedIds) {
                statement.bindLong(index, id)
                index++
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
