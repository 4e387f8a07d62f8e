package f5

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.coroutines3.x_2

/**
 * Room's open delegate under the short names that SleepDatabaseOpenDelegate implements:
 * a creates the tables, c drops them, r/s/t/u run on create, open, before and after a migration,
 * v validates the schema.
 */
abstract class g_2(version: Int, identityHash: String, legacyIdentityHash: String) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash) {

    abstract fun a(connection: SQLiteConnection)

    abstract fun c(connection: SQLiteConnection)

    abstract fun r(connection: SQLiteConnection)

    abstract fun s(connection: SQLiteConnection)

    abstract fun t(connection: SQLiteConnection)

    abstract fun u(connection: SQLiteConnection)

    abstract fun v(connection: SQLiteConnection): x_2

    override fun createAllTables(connection: SQLiteConnection) = a(connection)

    override fun dropAllTables(connection: SQLiteConnection) = c(connection)

    override fun onCreate(connection: SQLiteConnection) = r(connection)

    override fun onOpen(connection: SQLiteConnection) = s(connection)

    override fun onPreMigrate(connection: SQLiteConnection) = t(connection)

    override fun onPostMigrate(connection: SQLiteConnection) = u(connection)

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
        v(connection).let { ValidationResult(it.isValid, it.expectedFoundMsg) }
}
