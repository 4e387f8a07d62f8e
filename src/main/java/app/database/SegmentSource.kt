package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** The database's migration from version 1 to 2: runs [body] on the connection. */
class SegmentSource(private val body: (SQLiteConnection) -> Unit) : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        body(connection)
    }
}
