package app.database

import androidx.sqlite.SQLiteConnection

/**
 * [Function1] implementation for sleep note statement execution.
 *
 * ## Behavior by [mark]
 * - `0` → Runs [SleepDatabaseAccess.deleteAdapter] for the sleep note.
 * - `1` → Runs [SleepDatabaseAccess.cleanupHelper] for the sleep note.
 * - else → Inserts the sleep note and returns its row id.
 *
 * ## Parameters
 * @property database Data access provider.
 * @property sleepNote Target entity.
 * @property mark Operation selector.
 */
internal class SleepNoteStatementAction(
    private val database: SleepDatabaseAccess,
    private val sleepNote: SleepNote,
    private val mark: Int,
) : Function1<SQLiteConnection, Any?> {
    /**
     * The two handler branches return Unit, so the result is never null. Only the insert branch
     * gives callers a row id.
     */
    override fun invoke(conn: SQLiteConnection): Any = when (mark) {
        0 -> {
            database.deleteAdapter.handle(conn, sleepNote)
            Unit
        }
        1 -> {
            database.cleanupHelper.handle(conn, sleepNote)
            Unit
        }
        else -> {
            database.insertAdapter.insertAndReturnId(conn, sleepNote)
        }
    }
}
