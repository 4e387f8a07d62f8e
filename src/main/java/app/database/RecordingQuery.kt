/*
 * Loads Recording rows on the SQLiteConnection that Room passes in as the single argument. The
 * mode chosen at construction picks one of three SELECTs, all filtered by key. Every row becomes a
 * Recording through column indexes looked up by name. devicePlacement is stored as an integer and
 * converted by DevicePlacement.fromValue, and sourceType is stored as text and converted by
 * SleepConverters.idToSourceType. The segments blob is copied as stored and still has to go
 * through Recording.decodeSegments.
 */
package app.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.dorbenor.app.model.DevicePlacement

// Mode 0 loads recordings by reference date, mode 1 by sleep session id, any other mode one recording by id.
class RecordingQuery(
    val key: Long,
    val dao: SleepNoteDao,
    val mode: Int,
) : (Any?) -> Any? {

    /**
     * The parameter must be a SQLiteConnection, or the cast throws ClassCastException. Modes 0 and
     * 1 return a List of Recording, which is empty when nothing matches, and any other mode
     * returns one Recording or null.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val converters = dao.converters
                val connection = p1 as SQLiteConnection
                // In SQLite, == means the same as =. Here key is a reference date, and rows come
                // back in startTime order.
                val stmt = connection.prepare("SELECT * FROM Recording WHERE referenceDate == ? ORDER BY startTime")
                try {
                    stmt.bindLong(1, key)
                    // SELECT * leaves the column order to the table definition, so each index is
                    // looked up by name. getColumnIndexOrThrow throws if the table lacks a column,
                    // before any row is read.
                    val sleepSessionIdIndex = getColumnIndexOrThrow(stmt, "sleepSessionId")
                    val referenceDateIndex = getColumnIndexOrThrow(stmt, "referenceDate")
                    val startTimeIndex = getColumnIndexOrThrow(stmt, "startTime")
                    val endTimeIndex = getColumnIndexOrThrow(stmt, "endTime")
                    val devicePlacementIndex = getColumnIndexOrThrow(stmt, "devicePlacement")
                    val deviceTypeIndex = getColumnIndexOrThrow(stmt, "deviceType")
                    val sourceTypeIndex = getColumnIndexOrThrow(stmt, "sourceType")
                    val modelVersionIndex = getColumnIndexOrThrow(stmt, "modelVersion")
                    val segmentsIndex = getColumnIndexOrThrow(stmt, "segments")
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val list = ArrayList<Recording>()
                    // Each step advances one row, and the loop ends when step returns false.
                    while (stmt.step()) {
                        // A devicePlacement or sourceType value that the converters cannot map
                        // fails here. The finally block still closes the statement.
                        list.add(
                            Recording(
                                sleepSessionId = stmt.getLong(sleepSessionIdIndex),
                                referenceDate = stmt.getLong(referenceDateIndex),
                                startTime = stmt.getDouble(startTimeIndex),
                                endTime = stmt.getDouble(endTimeIndex),
                                devicePlacement = DevicePlacement.fromValue(stmt.getLong(devicePlacementIndex).toInt()),
                                deviceType = stmt.getText(deviceTypeIndex),
                                sourceType = SleepConverters.idToSourceType(stmt.getText(sourceTypeIndex)),
                                modelVersion = stmt.getLong(modelVersionIndex).toInt(),
                                segments = stmt.getBlob(segmentsIndex),
                                id = stmt.getLong(idIndex),
                            ),
                        )
                    }
                    return list
                } finally {
                    // The statement is closed whether the rows were read or an exception escaped.
                    stmt.close()
                }
            }
            1 -> {
                val converters = dao.converters
                val connection = p1 as SQLiteConnection
                // Here key is a sleep session id, and the recordings of that session come back in
                // startTime order.
                val stmt = connection.prepare("SELECT * FROM Recording WHERE sleepSessionId == ? ORDER BY startTime")
                try {
                    stmt.bindLong(1, key)
                    val sleepSessionIdIndex = getColumnIndexOrThrow(stmt, "sleepSessionId")
                    val referenceDateIndex = getColumnIndexOrThrow(stmt, "referenceDate")
                    val startTimeIndex = getColumnIndexOrThrow(stmt, "startTime")
                    val endTimeIndex = getColumnIndexOrThrow(stmt, "endTime")
                    val devicePlacementIndex = getColumnIndexOrThrow(stmt, "devicePlacement")
                    val deviceTypeIndex = getColumnIndexOrThrow(stmt, "deviceType")
                    val sourceTypeIndex = getColumnIndexOrThrow(stmt, "sourceType")
                    val modelVersionIndex = getColumnIndexOrThrow(stmt, "modelVersion")
                    val segmentsIndex = getColumnIndexOrThrow(stmt, "segments")
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val list = ArrayList<Recording>()
                    while (stmt.step()) {
                        list.add(
                            Recording(
                                sleepSessionId = stmt.getLong(sleepSessionIdIndex),
                                referenceDate = stmt.getLong(referenceDateIndex),
                                startTime = stmt.getDouble(startTimeIndex),
                                endTime = stmt.getDouble(endTimeIndex),
                                devicePlacement = DevicePlacement.fromValue(stmt.getLong(devicePlacementIndex).toInt()),
                                deviceType = stmt.getText(deviceTypeIndex),
                                sourceType = SleepConverters.idToSourceType(stmt.getText(sourceTypeIndex)),
                                modelVersion = stmt.getLong(modelVersionIndex).toInt(),
                                segments = stmt.getBlob(segmentsIndex),
                                id = stmt.getLong(idIndex),
                            ),
                        )
                    }
                    return list
                } finally {
                    stmt.close()
                }
            }
            else -> {
                val converters = dao.converters
                val connection = p1 as SQLiteConnection
                // Here key is a recording id, with no ORDER BY.
                val stmt = connection.prepare("SELECT * FROM Recording WHERE id == ?")
                try {
                    stmt.bindLong(1, key)
                    val sleepSessionIdIndex = getColumnIndexOrThrow(stmt, "sleepSessionId")
                    val referenceDateIndex = getColumnIndexOrThrow(stmt, "referenceDate")
                    val startTimeIndex = getColumnIndexOrThrow(stmt, "startTime")
                    val endTimeIndex = getColumnIndexOrThrow(stmt, "endTime")
                    val devicePlacementIndex = getColumnIndexOrThrow(stmt, "devicePlacement")
                    val deviceTypeIndex = getColumnIndexOrThrow(stmt, "deviceType")
                    val sourceTypeIndex = getColumnIndexOrThrow(stmt, "sourceType")
                    val modelVersionIndex = getColumnIndexOrThrow(stmt, "modelVersion")
                    val segmentsIndex = getColumnIndexOrThrow(stmt, "segments")
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    // Only the first row is read. An id with no row gives null instead of
                    // throwing.
                    return if (stmt.step()) {
                        Recording(
                            sleepSessionId = stmt.getLong(sleepSessionIdIndex),
                            referenceDate = stmt.getLong(referenceDateIndex),
                            startTime = stmt.getDouble(startTimeIndex),
                            endTime = stmt.getDouble(endTimeIndex),
                            devicePlacement = DevicePlacement.fromValue(stmt.getLong(devicePlacementIndex).toInt()),
                            deviceType = stmt.getText(deviceTypeIndex),
                            sourceType = SleepConverters.idToSourceType(stmt.getText(sourceTypeIndex)),
                            modelVersion = stmt.getLong(modelVersionIndex).toInt(),
                            segments = stmt.getBlob(segmentsIndex),
                            id = stmt.getLong(idIndex),
                        )
                    } else {
                        null
                    }
                } finally {
                    // The statement is closed both after the single row and when no row matched.
                    stmt.close()
                }
            }
        }
    }
}
