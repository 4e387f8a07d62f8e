package persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * One step of the database's automatic migrations, from [startVersion] to [endVersion]; [kind]
 * tells the steps apart. A step adds the columns that later versions of the schema gave a default
 * value, where the table doesn't have them yet, so that each step leaves the tables closer to the
 * schema that SleepDatabaseOpenDelegate checks.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {

    /** The steps whose versions follow from their kind alone: 7 is 5 to 6, 1 is 10 to 11. */
    constructor(kind: Int) : this(if (kind == 7) 5 else 10, if (kind == 7) 6 else 11, kind)

    override fun migrate(connection: SQLiteConnection) {
        for ((table, column, definition) in COLUMNS_WITH_DEFAULTS) {
            if (tableExists(connection, table) && column !in columnsOf(connection, table)) {
                connection.execSQL("ALTER TABLE `$table` ADD COLUMN `$column` $definition")
            }
        }
    }

    private fun tableExists(connection: SQLiteConnection, table: String): Boolean =
        connection.prepare("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?").use {
            it.bindText(1, table)
            it.step()
        }

    private fun columnsOf(connection: SQLiteConnection, table: String): Set<String> =
        connection.prepare("SELECT name FROM pragma_table_info(?)").use {
            it.bindText(1, table)
            buildSet { while (it.step()) add(it.getText(0)) }
        }

    companion object {
        private val COLUMNS_WITH_DEFAULTS = listOf(
            Triple("SleepSession", "softAwakeningSoundId", "INTEGER NOT NULL DEFAULT -1"),
            Triple("SleepSession", "alarmSoundId", "INTEGER NOT NULL DEFAULT -1"),
            Triple("SleepSession", "mergeSessionState", "INTEGER NOT NULL DEFAULT 0"),
            Triple("SleepSession", "isIncomplete", "INTEGER NOT NULL DEFAULT false"),
            Triple("SleepSession", "adjustedYMD", "INTEGER NOT NULL DEFAULT 0"),
            Triple("SleepSession", "isDemoData", "INTEGER NOT NULL DEFAULT false"),
            Triple("ChartData", "microAwakeningsData", "TEXT NOT NULL DEFAULT ''"),
            Triple("PelleRex", "dreamTypesBitMap", "INTEGER NOT NULL DEFAULT 0"),
            Triple("PelleRex", "sleepSessionId", "INTEGER NOT NULL DEFAULT 0"),
            Triple("DailyGoal", "sleepSessionId", "INTEGER NOT NULL DEFAULT 0"),
            Triple("DailyGoal", "completed", "INTEGER NOT NULL DEFAULT false"),
        )
    }
}
