/*
 * Reads and writes sound recordings, chart segments and their classification interests in a Room
 * database through raw SQLite statements. Write methods run inside performSuspending with a
 * writable connection in a transaction. The observe methods wrap a query in createFlow, which runs
 * it again whenever one of the listed tables changes. The recording queries share queryRecordings,
 * which joins each recording to its interests of one associated type and groups the rows into a
 * date-ordered map. loadAssociatedInterests fills a map the caller supplies, keyed by
 * associatedId, and splits large maps into chunks before querying.
 */
package app.database

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.database.dao.MultiTableInsertAdapter
import app.database.ClassificationInterest.AssociatedType
import deferred.InterestFetchAction
import com.caltevex.soundrecordings.SoundClassificationCategory
import kotlinx.coroutines.flow.Flow

class ClassificationInterestDao(val database: RoomDatabase) {
    val converters = SleepConverters()
    /**
     * insertClassificationInterest sends its bulk ClassificationInterest inserts through this
     * adapter.
     */
    val insertAdapter = DaoAdapter(this, 0)
    /**
     * insert(segment) uses this adapter to store a SoundChartSegment and get back its row id.
     */
    val cleanupAdapter = MultiTableInsertAdapter(7)
    val replaceAdapter = DaoAdapter(this, 1)

    suspend fun deleteByAssociatedIds(associatedIds: Collection<Long>) {
        // The SQL gets one placeholder for associatedType and then one per id, so three ids give
        // "... associatedType = ? AND associatedId IN (?,?,?)". DeleteStatementBinder receives the
        // SQL and the ids to bind. The flags false, true ask Room for a writable connection inside
        // a transaction.
        val stringBuilder = StringBuilder()
        stringBuilder.append("DELETE FROM ClassificationInterest WHERE associatedType = ? AND associatedId IN (")
        appendPlaceholders(stringBuilder, associatedIds.size)
        val sql = stringBuilder.append(")").toString()
        performSuspending(database, false, true, DeleteStatementBinder(sql, this, associatedIds))
    }

    /**
     * Appends to each list in map the interest rows whose associatedId equals that list's key. The
     * query filters on associatedId alone, so rows of every associatedType are added. Keys with no
     * rows keep their lists unchanged, and an empty map issues no query. It runs on the connection
     * it is given and opens no transaction of its own.
     */
    fun loadAssociatedInterests(
        connection: SQLiteConnection,
        map: LongSparseArray<MutableList<ClassificationInterest>>,
    ) {
        if (map.isEmpty()) {
            return
        }
        // SQLite parameters are 1-based, so binding starts at 1 and goes up to map.size().
        var argIndex = 1
        // Larger maps are loaded in chunks of 999 keys.
        if (map.size() > 999) {
            // Each full chunk goes to this action together with this DAO and the same connection.
            // 999 keeps each chunk within SQLite's long-standing default limit of 999 bound
            // parameters per statement. One chunk object is cleared and refilled after every call,
            // so each call sees a different set of keys.
            val fetchBlock = InterestFetchAction(13, this, connection)
            val chunk = LongSparseArray<MutableList<ClassificationInterest>>(999)
            var itemsInChunk = 0
            for (i in 0 until map.size()) {
                chunk.put(map.keyAt(i), map.valueAt(i))
                itemsInChunk++
                if (itemsInChunk == 999) {
                    fetchBlock.invoke(chunk)
                    chunk.clear()
                    itemsInChunk = 0
                }
            }
            // This call sends the leftover keys. With 2,500 keys the chunks go out as 999, 999 and
            // then 502 here. An exact multiple of 999 leaves itemsInChunk at 0 and skips this
            // call.
            if (itemsInChunk > 0) {
                fetchBlock.invoke(chunk)
            }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT `associatedId`,`associatedType`,`yamnetClassificationIndex`,`duration`,`confidenceAverage`,`confidenceMax`,`volume` FROM `ClassificationInterest` WHERE `associatedId` IN (")
        val size = map.size()
        appendPlaceholders(stringBuilder, size)
        stringBuilder.append(")")
        val query = stringBuilder.toString()
        val stmt = connection.prepare(query)
        for (i in 0 until size) {
            stmt.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        try {
            // This column only decides which map entry a row belongs to. If the column is absent
            // the method returns with nothing added, and the finally block still closes the
            // statement.
            val itemIndex = getColumnIndex(stmt, "associatedId")
            if (itemIndex == -1) {
                return
            }
            while (stmt.step()) {
                val tmpIndex = stmt.getLong(itemIndex)
                // LongSparseArray returns null for a key it lacks, so a row whose id is not in the
                // map is skipped.
                val mapInterests = map[tmpIndex]
                if (mapInterests != null) {
                    // Fields are read by position, so indices 0 to 6 must follow the column order
                    // of the SELECT above. An associatedType text that matches no enum constant
                    // makes valueOf throw.
                    val item =
                        ClassificationInterest(
                            associatedId = stmt.getLong(0),
                            associatedType = AssociatedType.valueOf(stmt.getText(1)),
                            yamnetClassificationIndex = stmt.getLong(2).toInt(),
                            duration = stmt.getDouble(3),
                            confidenceAverage = stmt.getDouble(4).toFloat(),
                            confidenceMax = stmt.getDouble(5).toFloat(),
                            volume = stmt.getDouble(6).toFloat(),
                        )
                    mapInterests.add(item)
                }
            }
        } finally {
            stmt.close()
        }
    }

    /** Stores a chart segment; an id of 0 lets SQLite assign one, which is returned. */
    suspend fun insert(segment: SoundChartSegment): Long =
        performSuspending(database, false, true) { connection -> cleanupAdapter.insertAndReturnId(connection, segment) }

    /** Stores a sound recording; an id of 0 lets SQLite assign one, which is returned. */
    suspend fun insert(recording: SoundRecording): Long =
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR ABORT INTO `SoundRecording` (`id`,`filename`,`date`,`label`,`categoryOverride`) VALUES (nullif(?, 0),?,?,?,?)"
            ).use { statement ->
                statement.bindLong(1, recording.id)
                statement.bindText(2, recording.filename)
                statement.bindLong(3, recording.date)
                statement.bindText(4, recording.label)
                val category = recording.categoryOverride
                // The category is stored by enum name, and null stays NULL. queryRecordings turns
                // it back with valueOf, so renaming a constant makes valueOf throw for rows stored
                // under the old name.
                if (category == null) statement.bindNull(5) else statement.bindText(5, category.name)
                // INSERT OR ABORT makes a constraint conflict fail this step and with it the
                // transaction.
                statement.step()
            }
            // last_insert_rowid is tracked per connection, so it must run on this same connection
            // right after the insert to return the new id. -1 comes back only if this SELECT
            // yields no row.
            connection.prepare("SELECT last_insert_rowid()").use { if (it.step()) it.getLong(0) else -1L }
        }

    /** Stores a sound recording's label and category override under its id. */
    suspend fun update(recording: SoundRecording) {
        // Only label and categoryOverride change, and filename and date stay as stored. An id with
        // no matching row updates nothing and raises no error.
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE `SoundRecording` SET `label` = ?, `categoryOverride` = ? WHERE `id` = ?").use { statement ->
                statement.bindText(1, recording.label)
                val category = recording.categoryOverride
                if (category == null) statement.bindNull(2) else statement.bindText(2, category.name)
                statement.bindLong(3, recording.id)
                statement.step()
            }
        }
    }

    suspend fun insertClassificationInterest(interests: List<ClassificationInterest>) {
        // The whole list goes through insertAdapter in one transaction, so a failure part way
        // through leaves none of it stored.
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, interests) }
    }

    /** Every sound recording with its interests of the SoundRecording type. */
    suspend fun getSoundRecordings(): Map<SoundRecording, List<ClassificationInterest>> =
        performSuspending(database, true, false) { connection ->
            queryRecordings(connection, "", AssociatedType.SoundRecording)
        }

    suspend fun deleteAllSessions() {
        // Removes every SoundRecording row; this statement touches no other table.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM SoundRecording").use { it.step() }
        }
    }

    /** The recording with the given id and its interests of [type], again after each change. */
    fun observe(type: AssociatedType, recordingId: Long): Flow<Map<SoundRecording, List<ClassificationInterest>>> =
        createFlow(database, false, arrayOf("SoundRecording", "ClassificationInterest")) { connection ->
            queryRecordings(connection, " AND r.id = ?", type, recordingId)
        }

    /** The recordings dated from [from] to [to] (inclusive) and their interests of [type], again after each change. */
    fun observe(type: AssociatedType, from: Long, to: Long): Flow<Map<SoundRecording, List<ClassificationInterest>>> =
        createFlow(database, false, arrayOf("SoundRecording", "ClassificationInterest")) { connection ->
            queryRecordings(connection, " AND r.date BETWEEN ? AND ?", type, from, to)
        }

    /** The chart segments starting between [from] and [to] with their interests, again after each change. */
    fun observeSegments(from: Long, to: Long): Flow<List<SoundChartSegmentWithInterests>> =
        createFlow(database, false, arrayOf("SoundChartSegment", "ClassificationInterest"), SoundChartSegmentQuery(from, to, this))

    /** Recordings joined with their interests, in date order; a recording without one is left out. */
    private fun queryRecordings(
        connection: SQLiteConnection,
        condition: String,
        type: AssociatedType,
        vararg args: Long
    ): Map<SoundRecording, List<ClassificationInterest>> {
        // LinkedHashMap keeps recordings in the order first met, which is date order from the
        // ORDER BY. getOrPut groups rows by SoundRecording equality, so all interests of one
        // recording land in one list.
        val result = LinkedHashMap<SoundRecording, MutableList<ClassificationInterest>>()
        connection.prepare(
            "SELECT r.`id`,r.`filename`,r.`date`,r.`label`,r.`categoryOverride`,i.`associatedId`,i.`associatedType`," +
                "i.`yamnetClassificationIndex`,i.`duration`,i.`confidenceAverage`,i.`confidenceMax`,i.`volume` " +
                "FROM SoundRecording r JOIN ClassificationInterest i ON r.id = i.associatedId " +
                "WHERE i.associatedType = ?" + condition + " ORDER BY r.date"
        ).use { stmt ->
            stmt.bindText(1, type.name)
            // The type takes parameter 1, so the extra args start at 2. For the date range, from
            // binds to 2 and to binds to 3, matching the order of the placeholders in condition.
            args.forEachIndexed { index, value -> stmt.bindLong(index + 2, value) }
            while (stmt.step()) {
                // A SoundRecording is built for every joined row, even when it repeats the
                // previous one. getOrPut keeps only the first equal instance as the key.
                val recording = SoundRecording(
                    id = stmt.getLong(0),
                    filename = stmt.getText(1),
                    date = stmt.getLong(2),
                    label = stmt.getText(3),
                    categoryOverride = if (stmt.isNull(4)) null else SoundClassificationCategory.valueOf(stmt.getText(4))
                )
                result.getOrPut(recording) { ArrayList() }.add(
                    ClassificationInterest(
                        associatedId = stmt.getLong(5),
                        associatedType = AssociatedType.valueOf(stmt.getText(6)),
                        yamnetClassificationIndex = stmt.getLong(7).toInt(),
                        duration = stmt.getDouble(8),
                        confidenceAverage = stmt.getDouble(9).toFloat(),
                        confidenceMax = stmt.getDouble(10).toFloat(),
                        volume = stmt.getDouble(11).toFloat(),
                    )
                )
            }
        }
        // The lists stay mutable but are returned under the read-only Map type.
        return result
    }
}
