/*
 * Creates, drops, prepares and checks one SQLite schema of thirteen app tables plus
 * room_master_table, always on a connection passed in by the caller. a runs the CREATE TABLE and
 * CREATE INDEX statements and writes an identity string into room_master_table, and c drops the
 * same thirteen tables. s turns on foreign-key enforcement and hands the connection to the
 * database's invalidation tracker, and u removes leftover triggers by name prefix. v rebuilds the
 * expected shape of each table and compares it with what FloatArrayStats.read returns, stopping at
 * the first difference. The schema is written out twice, as SQL in a and as column, foreign-key
 * and index entries in v, so a change to a table belongs in both, and in c when a table is added
 * or removed.
 */
package app.database

import com.dorbenor.app.model.database.AppDatabase_Impl
import f5.g_2
import ga.FloatArrayStats
import app.coroutines3.x_2
import app.background.h_2
import app.background.i_2
import app.background.j_2
import app.background.k
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

/**
 * The first string handed to g_2 is the same literal that a writes into room_master_table.
 * database is read only in s.
 */
class SleepDatabaseOpenDelegate(
    val database: AppDatabase_Impl,
) : g_2(13, "b11ceae7ceff39e425efe2b5a43e6547", "ef8b3fe9310364f1e73f58da8886a524") {

    /**
     * Sends each statement separately through FloatArrayStats.execute on the given connection.
     * Every CREATE uses IF NOT EXISTS, so running a against a file that already holds these tables
     * leaves them and their rows as they are. It also never adds a column that an older copy of a
     * table lacks, and a table left in a different shape would then fail the check in v.
     */
    override fun a(connection: SQLiteConnection) {
        // AUTOINCREMENT on sleepNoteId means SQLite never reuses an id, even after deletes.
        // persistentUntil and analyticsLabel are the only nullable columns in this table, and v
        // mirrors that with false as the last argument for them.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `SleepNote` (`sleepNoteId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sleepNoteIcon` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isPersistent` INTEGER NOT NULL, `isShowing` INTEGER NOT NULL, `order` INTEGER NOT NULL, `persistentUntil` INTEGER, `analyticsLabel` TEXT)")
        // Each column with a DEFAULT clause (-1, 0 or false) can be left out of an INSERT and
        // still satisfy NOT NULL. sleepSessionId is the parent key that SleepSessionSleepNote,
        // Recording, Inactive and ChartData reference, so deleting a session removes their rows
        // once foreign keys are enabled by s.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `SleepSession` (`referenceDate` INTEGER NOT NULL, `utcOffset` REAL NOT NULL, `startTimeOriginal` REAL NOT NULL, `endTimeOriginal` REAL NOT NULL, `asleepTimeOriginal` REAL NOT NULL, `wakeUpTimeOriginal` REAL NOT NULL, `awakeDuration` REAL NOT NULL, `sleepDuration` REAL NOT NULL, `sleepRating` INTEGER NOT NULL, `excludeFromStats` INTEGER NOT NULL, `sleepSessionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTimeOverride` REAL NOT NULL, `endTimeOverride` REAL NOT NULL, `asleepTimeOverride` REAL NOT NULL, `wakeUpTimeOverride` REAL NOT NULL, `devicePlacement` INTEGER NOT NULL, `softAwakeningSoundId` INTEGER NOT NULL DEFAULT -1, `alarmSoundId` INTEGER NOT NULL DEFAULT -1, `mergeSessionState` INTEGER NOT NULL DEFAULT 0, `isIncomplete` INTEGER NOT NULL DEFAULT false, `adjustedYMD` INTEGER NOT NULL DEFAULT 0, `isDemoData` INTEGER NOT NULL DEFAULT false)")
        // The composite primary key allows each session and note pair only once, so inserting the
        // same pair twice violates it. Both foreign keys cascade on delete, so removing a session
        // or a note deletes only the link rows, never the row on the other side.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `SleepSessionSleepNote` (`sleepSessionId` INTEGER NOT NULL, `sleepNoteId` INTEGER NOT NULL, PRIMARY KEY(`sleepSessionId`, `sleepNoteId`), FOREIGN KEY(`sleepSessionId`) REFERENCES `SleepSession`(`sleepSessionId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sleepNoteId`) REFERENCES `SleepNote`(`sleepNoteId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite does not index foreign-key child columns by itself, so this index and the next
        // one serve lookups and cascading deletes by either key. The primary key's leading column
        // already covers sleepSessionId, but v expects both indices, so both must stay.
        FloatArrayStats.execute(connection, "CREATE INDEX IF NOT EXISTS `index_SleepSessionSleepNote_sleepNoteId` ON `SleepSessionSleepNote` (`sleepNoteId`)")
        FloatArrayStats.execute(connection, "CREATE INDEX IF NOT EXISTS `index_SleepSessionSleepNote_sleepSessionId` ON `SleepSessionSleepNote` (`sleepSessionId`)")
        // Many Recording rows may point at one session, and each is removed with it by the
        // cascade. segments is a NOT NULL BLOB, so a row cannot store NULL there.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `Recording` (`sleepSessionId` INTEGER NOT NULL, `referenceDate` INTEGER NOT NULL, `startTime` REAL NOT NULL, `endTime` REAL NOT NULL, `devicePlacement` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `modelVersion` INTEGER NOT NULL, `segments` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`sleepSessionId`) REFERENCES `SleepSession`(`sleepSessionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        FloatArrayStats.execute(connection, "CREATE INDEX IF NOT EXISTS `index_Recording_sleepSessionId` ON `Recording` (`sleepSessionId`)")
        // This separate index on referenceDate lets queries that filter or sort by date use an
        // index instead of scanning the table.
        FloatArrayStats.execute(connection, "CREATE INDEX IF NOT EXISTS `index_Recording_referenceDate` ON `Recording` (`referenceDate`)")
        // Inactive has the same link to SleepSession as Recording: many rows per session, deleted
        // by cascade, with matching indices on sleepSessionId and referenceDate.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `Inactive` (`sleepSessionId` INTEGER NOT NULL, `referenceDate` INTEGER NOT NULL, `startTime` REAL NOT NULL, `endTime` REAL NOT NULL, `inactiveType` INTEGER NOT NULL, `source` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`sleepSessionId`) REFERENCES `SleepSession`(`sleepSessionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        FloatArrayStats.execute(connection, "CREATE INDEX IF NOT EXISTS `index_Inactive_sleepSessionId` ON `Inactive` (`sleepSessionId`)")
        FloatArrayStats.execute(connection, "CREATE INDEX IF NOT EXISTS `index_Inactive_referenceDate` ON `Inactive` (`referenceDate`)")
        // microAwakeningsData defaults to an empty string rather than NULL. With the unique index
        // below, each session can own at most one ChartData row.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `ChartData` (`sleepSessionId` INTEGER NOT NULL, `curveData` TEXT NOT NULL, `dateData` TEXT NOT NULL, `phaseData` TEXT NOT NULL, `microAwakeningsData` TEXT NOT NULL DEFAULT '', `chartDataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`sleepSessionId`) REFERENCES `SleepSession`(`sleepSessionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // UNIQUE makes a second ChartData row for the same sleepSessionId break the constraint,
        // and how that conflict resolves depends on the inserting statement. v records this with
        // true as the last argument of its index entry.
        FloatArrayStats.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ChartData_sleepSessionId` ON `ChartData` (`sleepSessionId`)")
        // LogEntry has no link to sessions. Only throwableText may be NULL.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `LogEntry` (`timeStamp` INTEGER NOT NULL, `logLevel` INTEGER NOT NULL, `logText` TEXT NOT NULL, `throwableText` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // Soundscape stands alone, with no foreign keys or indices.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `Soundscape` (`name` TEXT NOT NULL, `color` INTEGER NOT NULL, `items` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // sleepSessionId here is a plain column with DEFAULT 0 and no FOREIGN KEY clause, so
        // deleting a session leaves these rows in place. 0 never collides with a real session id,
        // because AUTOINCREMENT ids start at 1.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `PelleRex` (`text` TEXT NOT NULL, `date` TEXT NOT NULL, `dreamTypesBitMap` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepSessionId` INTEGER NOT NULL DEFAULT 0)")
        // This index speeds lookups by sleepSessionId even though no foreign key backs the column.
        FloatArrayStats.execute(connection, "CREATE INDEX IF NOT EXISTS `index_PelleRex_sleepSessionId` ON `PelleRex` (`sleepSessionId`)")
        // Like PelleRex, sleepSessionId has no foreign key and defaults to 0, so goals survive
        // when their session is deleted.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `DailyGoal` (`text` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepSessionId` INTEGER NOT NULL DEFAULT 0, `completed` INTEGER NOT NULL DEFAULT false)")
        // SoundRecording has no foreign key or index. categoryOverride is its only nullable
        // column.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `SoundRecording` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filename` TEXT NOT NULL, `date` INTEGER NOT NULL, `label` TEXT NOT NULL, `categoryOverride` TEXT)")
        // SoundChartSegment stores only a sessionReferenceDate value, with no foreign key, so
        // deleting a session cascades into nothing here.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `SoundChartSegment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER NOT NULL, `secondsSinceSessionStart` REAL NOT NULL, `volume` REAL NOT NULL, `sessionReferenceDate` INTEGER NOT NULL, `lengthSeconds` INTEGER NOT NULL)")
        // The primary key is the triple of associatedType, associatedId and
        // yamnetClassificationIndex, so only one row can exist per triple. No foreign key ties
        // associatedId to any table.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS `ClassificationInterest` (`associatedId` INTEGER NOT NULL, `associatedType` TEXT NOT NULL, `yamnetClassificationIndex` INTEGER NOT NULL, `duration` REAL NOT NULL, `confidenceAverage` REAL NOT NULL, `confidenceMax` REAL NOT NULL, `volume` REAL NOT NULL, PRIMARY KEY(`associatedType`, `associatedId`, `yamnetClassificationIndex`))")
        // c does not drop room_master_table, so this table outlives a drop-and-recreate cycle.
        FloatArrayStats.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id with INSERT OR REPLACE keeps this table at a single row, which each run of
        // a overwrites. The hash literal is the one passed to g_2 in the class header, so the two
        // must change together.
        FloatArrayStats.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b11ceae7ceff39e425efe2b5a43e6547')")
    }

    /**
     * Drops the same thirteen tables that a creates. SQLite removes a table's indices and triggers
     * along with it. IF EXISTS makes each drop a no-op when a table is already missing, so c also
     * works on a partial schema.
     */
    override fun c(connection: SQLiteConnection) {
        // With foreign keys enabled, SQLite runs an implicit DELETE before dropping a table.
        // Dropping SleepSession ahead of its child tables therefore cascades into
        // SleepSessionSleepNote, Recording, Inactive and ChartData first, and their own drops then
        // remove already emptied tables.
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `SleepNote`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `SleepSession`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `SleepSessionSleepNote`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `Recording`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `Inactive`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `ChartData`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `LogEntry`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `Soundscape`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `PelleRex`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `DailyGoal`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `SoundRecording`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `SoundChartSegment`")
        FloatArrayStats.execute(connection, "DROP TABLE IF EXISTS `ClassificationInterest`")
    }

    override fun r(connection: SQLiteConnection) {
        // no implementation here
    }

    /**
     * Enables foreign keys first, then sets up the invalidation tracker, both on the same
     * connection.
     */
    override fun s(connection: SQLiteConnection) {
        // foreign_keys is a per-connection SQLite setting that stays off unless turned on. Without
        // this line, every ON DELETE CASCADE declared in a is ignored on this connection, and
        // deleting a SleepSession would leave orphaned Recording, Inactive, ChartData and link
        // rows.
        FloatArrayStats.execute(connection, "PRAGMA foreign_keys = ON")
        // Sets up the invalidation tracker's log table on this connection, as Room does on open.
        database.initInvalidationTracker(connection)
    }

    override fun t(connection: SQLiteConnection) {
        // no implementation here
    }

    /**
     * Lists every trigger in sqlite_master and drops those whose names begin with the
     * room_fts_content_sync_ prefix. a creates no triggers, so any match comes from an earlier
     * schema. When there are no triggers, or none match, it executes nothing.
     */
    override fun u(connection: SQLiteConnection) {
        // Drops leftover FTS content sync triggers
        val triggerNames = buildList<String> {
            // use closes the statement before the loop below runs, so no DROP is issued while this
            // query over sqlite_master is still stepping.
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                while (statement.step()) {
                    // Index 0 is name, the only column selected.
                    add(statement.getText(0))
                }
            }
        }
        for (triggerName in triggerNames) {
            // startsWith is case-sensitive, so a prefix in a different case is skipped. For
            // example, triggers named room_fts_content_sync_X_BEFORE_UPDATE and my_trigger lead to
            // exactly one DROP, for the first.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                // IF EXISTS keeps the statement from failing when the trigger is already gone.
                FloatArrayStats.execute(connection, "DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

    /**
     * Checks the thirteen tables in the same order that a creates them. For each table it fills a
     * column map, a foreign-key set and an index set, passes them with the table name to k, reads
     * the installed table with FloatArrayStats.read and compares the two with equals. The first
     * mismatch returns x_2(false, …) with the table name, the class path and the Expected and
     * Found texts, and no later table is checked.
     */
    override fun v(connection: SQLiteConnection): x_2 {
        // The map is keyed by column name, so the order of these lines does not change its
        // contents. In each entry the first number matches the column's place in the PRIMARY KEY
        // of a's CREATE statement, or 0 outside the key. The second number is 1 for every column,
        // the string after the type repeats the DEFAULT clause or is null, and the final flag is
        // true for NOT NULL columns.
        val columnsSleepNote = mutableMapOf<String, TableInfo.Column>()
        // sleepNoteId gets 1 as the only key column, and every other SleepNote column gets 0.
        columnsSleepNote["sleepNoteId"] = h_2(1, 1, "sleepNoteId", "INTEGER", null, true)
        columnsSleepNote["name"] = h_2(0, 1, "name", "TEXT", null, true)
        columnsSleepNote["sleepNoteIcon"] = h_2(0, 1, "sleepNoteIcon", "INTEGER", null, true)
        columnsSleepNote["isDefault"] = h_2(0, 1, "isDefault", "INTEGER", null, true)
        columnsSleepNote["isPersistent"] = h_2(0, 1, "isPersistent", "INTEGER", null, true)
        columnsSleepNote["isShowing"] = h_2(0, 1, "isShowing", "INTEGER", null, true)
        columnsSleepNote["order"] = h_2(0, 1, "order", "INTEGER", null, true)
        // false matches persistentUntil having no NOT NULL in a's SleepNote statement, and the
        // same holds for analyticsLabel below.
        columnsSleepNote["persistentUntil"] = h_2(0, 1, "persistentUntil", "INTEGER", null, false)
        columnsSleepNote["analyticsLabel"] = h_2(0, 1, "analyticsLabel", "TEXT", null, false)
        // a declares no foreign keys or indices for SleepNote, so both sets stay empty.
        val foreignKeysSleepNote = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSleepNote = mutableSetOf<TableInfo.Index>()
        val infoSleepNote = k("SleepNote", columnsSleepNote, foreignKeysSleepNote, indicesSleepNote)
        val existingSleepNote = FloatArrayStats.read(connection, "SleepNote")
        // For example, if an installed SleepNote lacked analyticsLabel, Found would list eight
        // columns against nine Expected. equals would then be false, and v would return here
        // without reading any other table.
        if (!infoSleepNote.equals(existingSleepNote)) {
            return x_2(false, "SleepNote(com.dorbenor.app.model.database.SleepNote).\n Expected:\n" + infoSleepNote + "\n Found:\n" + existingSleepNote)
        }
        val columnsSleepSession = mutableMapOf<String, TableInfo.Column>()
        columnsSleepSession["referenceDate"] = h_2(0, 1, "referenceDate", "INTEGER", null, true)
        columnsSleepSession["utcOffset"] = h_2(0, 1, "utcOffset", "REAL", null, true)
        columnsSleepSession["startTimeOriginal"] = h_2(0, 1, "startTimeOriginal", "REAL", null, true)
        columnsSleepSession["endTimeOriginal"] = h_2(0, 1, "endTimeOriginal", "REAL", null, true)
        columnsSleepSession["asleepTimeOriginal"] = h_2(0, 1, "asleepTimeOriginal", "REAL", null, true)
        columnsSleepSession["wakeUpTimeOriginal"] = h_2(0, 1, "wakeUpTimeOriginal", "REAL", null, true)
        columnsSleepSession["awakeDuration"] = h_2(0, 1, "awakeDuration", "REAL", null, true)
        columnsSleepSession["sleepDuration"] = h_2(0, 1, "sleepDuration", "REAL", null, true)
        columnsSleepSession["sleepRating"] = h_2(0, 1, "sleepRating", "INTEGER", null, true)
        columnsSleepSession["excludeFromStats"] = h_2(0, 1, "excludeFromStats", "INTEGER", null, true)
        columnsSleepSession["sleepSessionId"] = h_2(1, 1, "sleepSessionId", "INTEGER", null, true)
        columnsSleepSession["startTimeOverride"] = h_2(0, 1, "startTimeOverride", "REAL", null, true)
        columnsSleepSession["endTimeOverride"] = h_2(0, 1, "endTimeOverride", "REAL", null, true)
        columnsSleepSession["asleepTimeOverride"] = h_2(0, 1, "asleepTimeOverride", "REAL", null, true)
        columnsSleepSession["wakeUpTimeOverride"] = h_2(0, 1, "wakeUpTimeOverride", "REAL", null, true)
        columnsSleepSession["devicePlacement"] = h_2(0, 1, "devicePlacement", "INTEGER", null, true)
        // These default strings repeat a's DEFAULT clauses exactly: "-1" for the two sound ids,
        // then "0" and "false" below. Any change to one of those clauses in a belongs here too.
        columnsSleepSession["softAwakeningSoundId"] = h_2(0, 1, "softAwakeningSoundId", "INTEGER", "-1", true)
        columnsSleepSession["alarmSoundId"] = h_2(0, 1, "alarmSoundId", "INTEGER", "-1", true)
        columnsSleepSession["mergeSessionState"] = h_2(0, 1, "mergeSessionState", "INTEGER", "0", true)
        columnsSleepSession["isIncomplete"] = h_2(0, 1, "isIncomplete", "INTEGER", "false", true)
        columnsSleepSession["adjustedYMD"] = h_2(0, 1, "adjustedYMD", "INTEGER", "0", true)
        columnsSleepSession["isDemoData"] = h_2(0, 1, "isDemoData", "INTEGER", "false", true)
        val foreignKeysSleepSession = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSleepSession = mutableSetOf<TableInfo.Index>()
        val infoSleepSession = k("SleepSession", columnsSleepSession, foreignKeysSleepSession, indicesSleepSession)
        val existingSleepSession = FloatArrayStats.read(connection, "SleepSession")
        if (!infoSleepSession.equals(existingSleepSession)) {
            return x_2(false, "SleepSession(com.dorbenor.app.model.database.SleepSession).\n Expected:\n" + infoSleepSession + "\n Found:\n" + existingSleepSession)
        }
        val columnsSleepSessionSleepNote = mutableMapOf<String, TableInfo.Column>()
        // The numbers 1 for sleepSessionId and 2 for sleepNoteId follow PRIMARY
        // KEY(`sleepSessionId`, `sleepNoteId`) in a. Swapping the key order in a means swapping
        // these numbers.
        columnsSleepSessionSleepNote["sleepSessionId"] = h_2(1, 1, "sleepSessionId", "INTEGER", null, true)
        columnsSleepSessionSleepNote["sleepNoteId"] = h_2(2, 1, "sleepNoteId", "INTEGER", null, true)
        val foreignKeysSleepSessionSleepNote = mutableSetOf<TableInfo.ForeignKey>()
        // Each foreign-key entry repeats a's clause: the parent table, CASCADE and NO ACTION for
        // the delete and update actions, and the linked column, which has the same name on both
        // sides.
        foreignKeysSleepSessionSleepNote.add(i_2("SleepSession", "CASCADE", listOf("sleepSessionId"), "NO ACTION", listOf("sleepSessionId")))
        foreignKeysSleepSessionSleepNote.add(i_2("SleepNote", "CASCADE", listOf("sleepNoteId"), "NO ACTION", listOf("sleepNoteId")))
        val indicesSleepSessionSleepNote = mutableSetOf<TableInfo.Index>()
        // Each index entry gives the index name, its column list, ASC per column and false for a
        // plain index, matching CREATE INDEX without UNIQUE.
        indicesSleepSessionSleepNote.add(j_2("index_SleepSessionSleepNote_sleepNoteId", listOf("sleepNoteId"), listOf("ASC"), false))
        indicesSleepSessionSleepNote.add(j_2("index_SleepSessionSleepNote_sleepSessionId", listOf("sleepSessionId"), listOf("ASC"), false))
        val infoSleepSessionSleepNote = k("SleepSessionSleepNote", columnsSleepSessionSleepNote, foreignKeysSleepSessionSleepNote, indicesSleepSessionSleepNote)
        val existingSleepSessionSleepNote = FloatArrayStats.read(connection, "SleepSessionSleepNote")
        if (!infoSleepSessionSleepNote.equals(existingSleepSessionSleepNote)) {
            return x_2(false, "SleepSessionSleepNote(com.dorbenor.app.model.database.SleepSessionSleepNote).\n Expected:\n" + infoSleepSessionSleepNote + "\n Found:\n" + existingSleepSessionSleepNote)
        }
        val columnsRecording = mutableMapOf<String, TableInfo.Column>()
        columnsRecording["sleepSessionId"] = h_2(0, 1, "sleepSessionId", "INTEGER", null, true)
        columnsRecording["referenceDate"] = h_2(0, 1, "referenceDate", "INTEGER", null, true)
        columnsRecording["startTime"] = h_2(0, 1, "startTime", "REAL", null, true)
        columnsRecording["endTime"] = h_2(0, 1, "endTime", "REAL", null, true)
        columnsRecording["devicePlacement"] = h_2(0, 1, "devicePlacement", "INTEGER", null, true)
        columnsRecording["deviceType"] = h_2(0, 1, "deviceType", "TEXT", null, true)
        columnsRecording["sourceType"] = h_2(0, 1, "sourceType", "TEXT", null, true)
        columnsRecording["modelVersion"] = h_2(0, 1, "modelVersion", "INTEGER", null, true)
        columnsRecording["segments"] = h_2(0, 1, "segments", "BLOB", null, true)
        // id takes key position 1 even though it is declared last in the table.
        columnsRecording["id"] = h_2(1, 1, "id", "INTEGER", null, true)
        val foreignKeysRecording = mutableSetOf<TableInfo.ForeignKey>()
        foreignKeysRecording.add(i_2("SleepSession", "CASCADE", listOf("sleepSessionId"), "NO ACTION", listOf("sleepSessionId")))
        val indicesRecording = mutableSetOf<TableInfo.Index>()
        indicesRecording.add(j_2("index_Recording_sleepSessionId", listOf("sleepSessionId"), listOf("ASC"), false))
        indicesRecording.add(j_2("index_Recording_referenceDate", listOf("referenceDate"), listOf("ASC"), false))
        val infoRecording = k("Recording", columnsRecording, foreignKeysRecording, indicesRecording)
        val existingRecording = FloatArrayStats.read(connection, "Recording")
        if (!infoRecording.equals(existingRecording)) {
            return x_2(false, "Recording(com.dorbenor.app.model.database.Recording).\n Expected:\n" + infoRecording + "\n Found:\n" + existingRecording)
        }
        val columnsInactive = mutableMapOf<String, TableInfo.Column>()
        columnsInactive["sleepSessionId"] = h_2(0, 1, "sleepSessionId", "INTEGER", null, true)
        columnsInactive["referenceDate"] = h_2(0, 1, "referenceDate", "INTEGER", null, true)
        columnsInactive["startTime"] = h_2(0, 1, "startTime", "REAL", null, true)
        columnsInactive["endTime"] = h_2(0, 1, "endTime", "REAL", null, true)
        columnsInactive["inactiveType"] = h_2(0, 1, "inactiveType", "INTEGER", null, true)
        columnsInactive["source"] = h_2(0, 1, "source", "INTEGER", null, true)
        columnsInactive["id"] = h_2(1, 1, "id", "INTEGER", null, true)
        val foreignKeysInactive = mutableSetOf<TableInfo.ForeignKey>()
        foreignKeysInactive.add(i_2("SleepSession", "CASCADE", listOf("sleepSessionId"), "NO ACTION", listOf("sleepSessionId")))
        val indicesInactive = mutableSetOf<TableInfo.Index>()
        indicesInactive.add(j_2("index_Inactive_sleepSessionId", listOf("sleepSessionId"), listOf("ASC"), false))
        indicesInactive.add(j_2("index_Inactive_referenceDate", listOf("referenceDate"), listOf("ASC"), false))
        val infoInactive = k("Inactive", columnsInactive, foreignKeysInactive, indicesInactive)
        val existingInactive = FloatArrayStats.read(connection, "Inactive")
        if (!infoInactive.equals(existingInactive)) {
            return x_2(false, "Inactive(com.dorbenor.app.model.database.Inactive).\n Expected:\n" + infoInactive + "\n Found:\n" + existingInactive)
        }
        val columnsChartData = mutableMapOf<String, TableInfo.Column>()
        columnsChartData["sleepSessionId"] = h_2(0, 1, "sleepSessionId", "INTEGER", null, true)
        columnsChartData["curveData"] = h_2(0, 1, "curveData", "TEXT", null, true)
        columnsChartData["dateData"] = h_2(0, 1, "dateData", "TEXT", null, true)
        columnsChartData["phaseData"] = h_2(0, 1, "phaseData", "TEXT", null, true)
        // The default is the two-character text '' including the quotes, as written in a's DEFAULT
        // ''.
        columnsChartData["microAwakeningsData"] = h_2(0, 1, "microAwakeningsData", "TEXT", "''", true)
        columnsChartData["chartDataId"] = h_2(1, 1, "chartDataId", "INTEGER", null, true)
        val foreignKeysChartData = mutableSetOf<TableInfo.ForeignKey>()
        foreignKeysChartData.add(i_2("SleepSession", "CASCADE", listOf("sleepSessionId"), "NO ACTION", listOf("sleepSessionId")))
        val indicesChartData = mutableSetOf<TableInfo.Index>()
        // This is the only index entry with true, pairing with the single CREATE UNIQUE INDEX in
        // a.
        indicesChartData.add(j_2("index_ChartData_sleepSessionId", listOf("sleepSessionId"), listOf("ASC"), true))
        val infoChartData = k("ChartData", columnsChartData, foreignKeysChartData, indicesChartData)
        val existingChartData = FloatArrayStats.read(connection, "ChartData")
        if (!infoChartData.equals(existingChartData)) {
            return x_2(false, "ChartData(com.dorbenor.app.model.database.ChartData).\n Expected:\n" + infoChartData + "\n Found:\n" + existingChartData)
        }
        val columnsLogEntry = mutableMapOf<String, TableInfo.Column>()
        columnsLogEntry["timeStamp"] = h_2(0, 1, "timeStamp", "INTEGER", null, true)
        columnsLogEntry["logLevel"] = h_2(0, 1, "logLevel", "INTEGER", null, true)
        columnsLogEntry["logText"] = h_2(0, 1, "logText", "TEXT", null, true)
        // throwableText is LogEntry's nullable column, hence false.
        columnsLogEntry["throwableText"] = h_2(0, 1, "throwableText", "TEXT", null, false)
        columnsLogEntry["id"] = h_2(1, 1, "id", "INTEGER", null, true)
        val foreignKeysLogEntry = mutableSetOf<TableInfo.ForeignKey>()
        val indicesLogEntry = mutableSetOf<TableInfo.Index>()
        val infoLogEntry = k("LogEntry", columnsLogEntry, foreignKeysLogEntry, indicesLogEntry)
        val existingLogEntry = FloatArrayStats.read(connection, "LogEntry")
        if (!infoLogEntry.equals(existingLogEntry)) {
            return x_2(false, "LogEntry(com.dorbenor.app.model.database.LogEntry).\n Expected:\n" + infoLogEntry + "\n Found:\n" + existingLogEntry)
        }
        val columnsSoundscape = mutableMapOf<String, TableInfo.Column>()
        columnsSoundscape["name"] = h_2(0, 1, "name", "TEXT", null, true)
        columnsSoundscape["color"] = h_2(0, 1, "color", "INTEGER", null, true)
        columnsSoundscape["items"] = h_2(0, 1, "items", "TEXT", null, true)
        columnsSoundscape["id"] = h_2(1, 1, "id", "INTEGER", null, true)
        val foreignKeysSoundscape = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSoundscape = mutableSetOf<TableInfo.Index>()
        val infoSoundscape = k("Soundscape", columnsSoundscape, foreignKeysSoundscape, indicesSoundscape)
        val existingSoundscape = FloatArrayStats.read(connection, "Soundscape")
        if (!infoSoundscape.equals(existingSoundscape)) {
            return x_2(false, "Soundscape(com.dorbenor.app.model.database.SoundScape).\n Expected:\n" + infoSoundscape + "\n Found:\n" + existingSoundscape)
        }
        val columnsPelleRex = mutableMapOf<String, TableInfo.Column>()
        columnsPelleRex["text"] = h_2(0, 1, "text", "TEXT", null, true)
        columnsPelleRex["date"] = h_2(0, 1, "date", "TEXT", null, true)
        columnsPelleRex["dreamTypesBitMap"] = h_2(0, 1, "dreamTypesBitMap", "INTEGER", "0", true)
        columnsPelleRex["id"] = h_2(1, 1, "id", "INTEGER", null, true)
        columnsPelleRex["sleepSessionId"] = h_2(0, 1, "sleepSessionId", "INTEGER", "0", true)
        // The foreign-key set stays empty because a gives this sleepSessionId no FOREIGN KEY
        // clause, though it does have an index.
        val foreignKeysPelleRex = mutableSetOf<TableInfo.ForeignKey>()
        val indicesPelleRex = mutableSetOf<TableInfo.Index>()
        indicesPelleRex.add(j_2("index_PelleRex_sleepSessionId", listOf("sleepSessionId"), listOf("ASC"), false))
        val infoPelleRex = k("PelleRex", columnsPelleRex, foreignKeysPelleRex, indicesPelleRex)
        val existingPelleRex = FloatArrayStats.read(connection, "PelleRex")
        if (!infoPelleRex.equals(existingPelleRex)) {
            return x_2(false, "PelleRex(com.dorbenor.app.model.database.PelleRex).\n Expected:\n" + infoPelleRex + "\n Found:\n" + existingPelleRex)
        }
        val columnsDailyGoal = mutableMapOf<String, TableInfo.Column>()
        columnsDailyGoal["text"] = h_2(0, 1, "text", "TEXT", null, true)
        columnsDailyGoal["id"] = h_2(1, 1, "id", "INTEGER", null, true)
        columnsDailyGoal["sleepSessionId"] = h_2(0, 1, "sleepSessionId", "INTEGER", "0", true)
        // The default text "false" mirrors a's DEFAULT false for completed.
        columnsDailyGoal["completed"] = h_2(0, 1, "completed", "INTEGER", "false", true)
        val foreignKeysDailyGoal = mutableSetOf<TableInfo.ForeignKey>()
        val indicesDailyGoal = mutableSetOf<TableInfo.Index>()
        val infoDailyGoal = k("DailyGoal", columnsDailyGoal, foreignKeysDailyGoal, indicesDailyGoal)
        val existingDailyGoal = FloatArrayStats.read(connection, "DailyGoal")
        if (!infoDailyGoal.equals(existingDailyGoal)) {
            return x_2(false, "DailyGoal(com.dorbenor.app.model.database.DailyGoal).\n Expected:\n" + infoDailyGoal + "\n Found:\n" + existingDailyGoal)
        }
        val columnsSoundRecording = mutableMapOf<String, TableInfo.Column>()
        columnsSoundRecording["id"] = h_2(1, 1, "id", "INTEGER", null, true)
        columnsSoundRecording["filename"] = h_2(0, 1, "filename", "TEXT", null, true)
        columnsSoundRecording["date"] = h_2(0, 1, "date", "INTEGER", null, true)
        columnsSoundRecording["label"] = h_2(0, 1, "label", "TEXT", null, true)
        // categoryOverride is the one nullable SoundRecording column.
        columnsSoundRecording["categoryOverride"] = h_2(0, 1, "categoryOverride", "TEXT", null, false)
        val foreignKeysSoundRecording = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSoundRecording = mutableSetOf<TableInfo.Index>()
        val infoSoundRecording = k("SoundRecording", columnsSoundRecording, foreignKeysSoundRecording, indicesSoundRecording)
        val existingSoundRecording = FloatArrayStats.read(connection, "SoundRecording")
        if (!infoSoundRecording.equals(existingSoundRecording)) {
            return x_2(false, "SoundRecording(com.dorbenor.app.model.database.SoundRecording).\n Expected:\n" + infoSoundRecording + "\n Found:\n" + existingSoundRecording)
        }
        val columnsSoundChartSegment = mutableMapOf<String, TableInfo.Column>()
        columnsSoundChartSegment["id"] = h_2(1, 1, "id", "INTEGER", null, true)
        columnsSoundChartSegment["startDate"] = h_2(0, 1, "startDate", "INTEGER", null, true)
        columnsSoundChartSegment["secondsSinceSessionStart"] = h_2(0, 1, "secondsSinceSessionStart", "REAL", null, true)
        columnsSoundChartSegment["volume"] = h_2(0, 1, "volume", "REAL", null, true)
        columnsSoundChartSegment["sessionReferenceDate"] = h_2(0, 1, "sessionReferenceDate", "INTEGER", null, true)
        columnsSoundChartSegment["lengthSeconds"] = h_2(0, 1, "lengthSeconds", "INTEGER", null, true)
        val foreignKeysSoundChartSegment = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSoundChartSegment = mutableSetOf<TableInfo.Index>()
        val infoSoundChartSegment = k("SoundChartSegment", columnsSoundChartSegment, foreignKeysSoundChartSegment, indicesSoundChartSegment)
        val existingSoundChartSegment = FloatArrayStats.read(connection, "SoundChartSegment")
        if (!infoSoundChartSegment.equals(existingSoundChartSegment)) {
            return x_2(false, "SoundChartSegment(com.dorbenor.app.model.database.SoundChartSegment).\n Expected:\n" + infoSoundChartSegment + "\n Found:\n" + existingSoundChartSegment)
        }
        val columnsClassificationInterest = mutableMapOf<String, TableInfo.Column>()
        // The key numbers follow PRIMARY KEY(`associatedType`, `associatedId`,
        // `yamnetClassificationIndex`), not the column order. associatedId therefore gets 2
        // although it is declared first.
        columnsClassificationInterest["associatedId"] = h_2(2, 1, "associatedId", "INTEGER", null, true)
        columnsClassificationInterest["associatedType"] = h_2(1, 1, "associatedType", "TEXT", null, true)
        columnsClassificationInterest["yamnetClassificationIndex"] = h_2(3, 1, "yamnetClassificationIndex", "INTEGER", null, true)
        columnsClassificationInterest["duration"] = h_2(0, 1, "duration", "REAL", null, true)
        columnsClassificationInterest["confidenceAverage"] = h_2(0, 1, "confidenceAverage", "REAL", null, true)
        columnsClassificationInterest["confidenceMax"] = h_2(0, 1, "confidenceMax", "REAL", null, true)
        columnsClassificationInterest["volume"] = h_2(0, 1, "volume", "REAL", null, true)
        val foreignKeysClassificationInterest = mutableSetOf<TableInfo.ForeignKey>()
        val indicesClassificationInterest = mutableSetOf<TableInfo.Index>()
        val infoClassificationInterest = k("ClassificationInterest", columnsClassificationInterest, foreignKeysClassificationInterest, indicesClassificationInterest)
        val existingClassificationInterest = FloatArrayStats.read(connection, "ClassificationInterest")
        if (!infoClassificationInterest.equals(existingClassificationInterest)) {
            return x_2(false, "ClassificationInterest(com.dorbenor.app.model.database.ClassificationInterest).\n Expected:\n" + infoClassificationInterest + "\n Found:\n" + existingClassificationInterest)
        }
        // This line is reached only after all thirteen equals checks above have passed.
        return x_2(true, null)
    }
}
