/*
 * Implements one function-typed action whose work depends on kind. The untyped second argument and
 * the invoke argument are cast to whatever that branch expects, so a mismatched pairing throws
 * ClassCastException. The SQL branches take an open SQLiteConnection as the argument and close
 * their prepared statement before returning. The default branch groups joined rows into a map from
 * each recording to its classification interests.
 */
package analytics2

import android.os.Bundle
import androidx.room.util.getColumnIndexOrThrow
import app.database.ClassificationInterest as ClassificationInterestRecord
import app.database.SleepConverters
import app.database.SoundRecording
import app.logview.BelmeniaConfig
import com.caltevex.soundrecordings.SoundClassificationCategory
import app.database.ClassificationInterest.AssociatedType
import kotlin.math.roundToInt
import androidx.sqlite.SQLiteConnection

/**
 * Behaviour depends on kind: 0 fills an analytics bundle, 1 places layout children, 2 draws text
 * labels (1 and 2 in ResultActionUnused), 3 updates a sleep note, and any other value reads recordings with their interests.
 */
class ResultAction(
    private val value: Long,
    private val first: Any?,
    private val second: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Accepts the same values with value in third place and only reorders them into the primary
     * constructor.
     */
    constructor(
        first: Any?,
        second: Any?,
        value: Long,
        kind: Int,
    ) : this(value, first, second, kind)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val config = second as BelmeniaConfig
                val bundle = arg as Bundle
                // Divides by 1000 and rounds to the nearest integer, with ties going up: 1499
                // gives 1, 1500 gives 2, and 2500 gives 3.
                bundle.putInt("duration", (value / 1000.0).roundToInt())
                AnalyticsTracker.putThemeAndType(bundle, config)
                Unit
            }

            3 -> {
                val persistentUntil = second as org.threeten.bp.LocalDateTime
                val connection = arg as SQLiteConnection
                // Parameter 1 is the new persistentUntil and parameter 2 is the note id held in
                // value, matching the order of the placeholders in the SQL.
                val statement = connection.prepare("UPDATE SleepNote SET persistentUntil = ? WHERE sleepNoteId = ?")
                // The finally block closes the statement even when binding or stepping throws, so
                // a prepared statement is not left open on the connection.
                try {
                    // The date is stored as the long that SleepConverters.fromDateTime produces
                    // from it.
                    statement.bindLong(1, SleepConverters.fromDateTime(persistentUntil))
                    statement.bindLong(2, value)
                    // A single step runs the update; whether any row matched is not checked.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            else -> {
                val type = second as AssociatedType
                val connection = arg as SQLiteConnection
                // This is an inner join, so only recordings that have at least one interest row of
                // the given type with a classification index above -1 come back.
                val statement = connection.prepare(
                    "\n" +
                            "        SELECT * FROM SoundRecording JOIN ClassificationInterest ON SoundRecording.id = ClassificationInterest.associatedId\n" +
                            "        WHERE ClassificationInterest.associatedType = ? AND SoundRecording.id = ? AND ClassificationInterest.yamnetClassificationIndex > -1\n" +
                            "        "
                )
                try {
                    // The type is bound by its enum name, the same form that
                    // AssociatedType.valueOf reads back from each row.
                    statement.bindText(1, type.name)
                    statement.bindLong(2, value)
                    // All column indices are resolved once before the loop, and a missing column
                    // throws here rather than inside the row loop.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val filenameIndex = getColumnIndexOrThrow(statement, "filename")
                    val dateIndex = getColumnIndexOrThrow(statement, "date")
                    val labelIndex = getColumnIndexOrThrow(statement, "label")
                    val categoryIndex = getColumnIndexOrThrow(statement, "categoryOverride")
                    val associatedIdIndex = getColumnIndexOrThrow(statement, "associatedId")
                    val associatedTypeIndex = getColumnIndexOrThrow(statement, "associatedType")
                    val classificationIndex = getColumnIndexOrThrow(statement, "yamnetClassificationIndex")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val confidenceAverageIndex = getColumnIndexOrThrow(statement, "confidenceAverage")
                    val confidenceMaxIndex = getColumnIndexOrThrow(statement, "confidenceMax")
                    val volumeIndex = getColumnIndexOrThrow(statement, "volume")
                    // LinkedHashMap keeps recordings in the order they first appear. Rows for the
                    // same recording are merged using SoundRecording's equals and hashCode.
                    val items = LinkedHashMap<SoundRecording, MutableList<ClassificationInterestRecord>>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val filename = statement.getText(filenameIndex)
                        val date = statement.getLong(dateIndex)
                        val label = statement.getText(labelIndex)
                        val categoryName =
                            if (statement.isNull(categoryIndex)) null else statement.getText(categoryIndex)
                        // A stored name that is not a SoundClassificationCategory constant makes
                        // valueOf throw IllegalArgumentException, which aborts the whole query.
                        val category = categoryName?.let { name ->
                            SoundClassificationCategory.valueOf(name)
                        }
                        val recording = SoundRecording(id, filename, date, label, category)
                        // If two rows carry recording 7, the first row creates its list and the
                        // second appends to it, giving one key with two interests.
                        val interests = if (items.containsKey(recording)) {
                            items.getValue(recording)
                        } else {
                            val created = ArrayList<ClassificationInterestRecord>()
                            items.put(recording, created)
                            created
                        }
                        // A recording without a joined interest row has all interest columns null
                        if (!statement.isNull(associatedIdIndex) || !statement.isNull(associatedTypeIndex) ||
                            !statement.isNull(classificationIndex) || !statement.isNull(durationIndex) ||
                            !statement.isNull(confidenceAverageIndex) || !statement.isNull(confidenceMaxIndex) ||
                            !statement.isNull(volumeIndex)
                        ) {
                            val associatedId = statement.getLong(associatedIdIndex)
                            val associatedType = AssociatedType.valueOf(statement.getText(associatedTypeIndex))
                            // The classification index is read as a long and narrowed to Int.
                            val classification = statement.getLong(classificationIndex).toInt()
                            val duration = statement.getDouble(durationIndex)
                            // Confidence and volume values are read as Double and narrowed to
                            // Float to fit the record's fields.
                            val confidenceAverage = statement.getDouble(confidenceAverageIndex).toFloat()
                            val confidenceMax = statement.getDouble(confidenceMaxIndex).toFloat()
                            val volume = statement.getDouble(volumeIndex).toFloat()
                            interests.add(
                                ClassificationInterestRecord(
                                    associatedId,
                                    associatedType,
                                    classification,
                                    duration,
                                    confidenceAverage,
                                    confidenceMax,
                                    volume,
                                )
                            )
                        }
                    }
                    // Returns the grouped map, which is empty when no rows matched.
                    items
                } finally {
                    statement.close()
                }
            }
        }
    }

}
