/*
 * Loads sound chart segments whose startDate lies strictly between two bounds, each paired with
 * its classification interests. The same statement is stepped twice. The first pass gathers
 * segment ids into a LongSparseArray of empty lists, which interestLoader then fills through the
 * same connection. After a reset, the second pass builds each segment and takes its list from the
 * map. The statement is closed in finally, whether the query succeeds or throws.
 */
package app.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection

class SoundChartSegmentQuery(
    val lowerBound: Long,
    val upperBound: Long,
    val interestLoader: ClassificationInterestDao
) : (SQLiteConnection) -> List<SoundChartSegmentWithInterests> {

    override fun invoke(connection: SQLiteConnection): List<SoundChartSegmentWithInterests> {
        // Both bounds are exclusive: with 100 and 200, startDate 101 to 199 is returned, while 100
        // and 200 are not.
        val statement = connection.prepare("SELECT * FROM SoundChartSegment WHERE ? < startDate AND startDate < ? ORDER by startDate")

        val result = ArrayList<SoundChartSegmentWithInterests>()

        try {
            statement.bindLong(1, lowerBound)
            statement.bindLong(2, upperBound)

            // Column indexes are resolved once, and getColumnIndexOrThrow fails early if a column
            // is missing.
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val startDateColumn = getColumnIndexOrThrow(statement, "startDate")
            val secondsColumn = getColumnIndexOrThrow(statement, "secondsSinceSessionStart")
            val volumeColumn = getColumnIndexOrThrow(statement, "volume")
            val referenceDateColumn = getColumnIndexOrThrow(statement, "sessionReferenceDate")
            val lengthColumn = getColumnIndexOrThrow(statement, "lengthSeconds")

            val interestsMap = LongSparseArray<MutableList<ClassificationInterest>>()

            while (statement.step()) {
                val id = statement.getLong(idColumn)
                // A repeated id keeps the first list, so each id gets one list.
                if (interestsMap.indexOfKey(id) < 0) {
                    interestsMap.put(id, ArrayList<ClassificationInterest>())
                }
            }

            // Rewinds the statement so the second loop sees the same rows; SQLite keeps the
            // parameter bindings across a reset.
            statement.reset()
            interestLoader.loadAssociatedInterests(connection, interestsMap)

            while (statement.step()) {
                val id = statement.getLong(idColumn)
                val startDate = statement.getLong(startDateColumn)
                val secondsSinceSessionStart = statement.getDouble(secondsColumn)
                // volume is narrowed from Double to Float and lengthSeconds from Long to Int.
                val volume = statement.getDouble(volumeColumn).toFloat()
                val referenceDate = statement.getLong(referenceDateColumn)
                val lengthSeconds = statement.getLong(lengthColumn).toInt()

                val segment = SoundChartSegment(
                    id,
                    startDate,
                    secondsSinceSessionStart,
                    volume,
                    referenceDate,
                    lengthSeconds
                )

                // Throws IllegalStateException if the map holds no list for this id.
                val interests = interestsMap.get(statement.getLong(idColumn)) ?: throw IllegalStateException("Required value was null.")
                result.add(SoundChartSegmentWithInterests(segment, interests))
            }
            return result
        } finally {
            statement.close()
        }
    }
}
