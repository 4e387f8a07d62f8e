package app.database

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.database.dao.MultiTableInsertAdapter
import app.database.ClassificationInterest.AssociatedType
import deferred.InterestFetchAction

class ClassificationInterestDao(val database: RoomDatabase) {
    val converters = SleepConverters()
    val insertAdapter = DaoAdapter(this, 0)
    val cleanupAdapter = MultiTableInsertAdapter(7)
    val replaceAdapter = DaoAdapter(this, 1)

    suspend fun deleteByAssociatedIds(associatedIds: Collection<Long>) {
        val stringBuilder = StringBuilder()
        stringBuilder.append("DELETE FROM ClassificationInterest WHERE associatedType = ? AND associatedId IN (")
        appendPlaceholders(stringBuilder, associatedIds.size)
        val sql = stringBuilder.append(")").toString()
        performSuspending(database, false, true, DeleteStatementBinder(sql, this, associatedIds))
    }

    /**
     * Appends to the lists already in map, keyed by associatedId; rows whose id is not a key are
     * dropped.
     */
    fun loadAssociatedInterests(
        connection: SQLiteConnection,
        map: LongSparseArray<MutableList<ClassificationInterest>>,
    ) {
        if (map.isEmpty()) {
            return
        }
        var argIndex = 1
        // Larger maps are loaded in chunks of 999 keys.
        if (map.size() > 999) {
            val fetchBlock = InterestFetchAction(13, this, connection)
            val chunk = LongSparseArray<MutableList<ClassificationInterest>>(999)
            var itemsInChunk = 0
            for (i in 0 until map.size()) {
                chunk.put(map.keyAt(i), map.valueAt(i))
                itemsInChunk++
                if (itemsInChunk == 999) {
                    fetchBlock.invoke(chunk)
                    // The chunk is reused, so it is cleared to keep keys from being sent twice.
                    chunk.clear()
                    itemsInChunk = 0
                }
            }
            // Sends the remainder, e.g. 2500 keys go as 999, 999 and 502.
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
            // SQLite parameter indexes start at 1.
            stmt.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        try {
            val itemIndex = getColumnIndex(stmt, "associatedId")
            // Without that column nothing is loaded; the finally block still closes the statement.
            if (itemIndex == -1) {
                return
            }
            while (stmt.step()) {
                val tmpIndex = stmt.getLong(itemIndex)
                val mapInterests = map[tmpIndex]
                if (mapInterests != null) {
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
}
