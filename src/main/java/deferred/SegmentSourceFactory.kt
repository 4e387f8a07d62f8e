package deferred

import androidx.sqlite.SQLiteConnection
import persistence.SchemaMigration

/**
 * A step that [kind] selects; kind 4 is the body of the database's migration from version 1 to 2
 * (SegmentUtils.migrations), which brings the tables on the way the later steps do.
 */
class SegmentSourceFactory(val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        SchemaMigration(1, 2, kind).migrate(connection)
    }
}
