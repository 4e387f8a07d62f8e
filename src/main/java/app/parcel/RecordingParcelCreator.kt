/*
 * Rebuilds the app's database entities from a Parcel, and newArray makes typed arrays for them.
 * Both methods switch on the same kind, so one creator instance serves a single entity for both
 * calls. Any kind not listed, 9 included, builds a SleepSession. Reads are positional with no
 * field tags, so one missing or reordered read shifts every later value.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.calendar3.MonthData
import app.database.ChartData
import app.database.LogEntry
import app.database.Recording
import app.database.SleepNote
import app.database.SleepSession
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.model.SourceType
import com.dorbenor.app.renlefen.SleepNoteIcon
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * The parcel creator of the database entities; [kind] selects the entity: 3 MonthData, 4 ChartData, 6 LogEntry,
 * 7 Recording, 8 SleepNote, 9 SleepSession. Each reads the fields in the order that the entity's
 * writeToParcel writes them; enums travel by name, booleans as 1 or 0.
 */
class RecordingParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * The cast to T is unchecked because of erasure, so a kind that does not match T fails with
     * ClassCastException where the caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        3 -> MonthData(
            parcel.readLong(),
            parcel.readSerializable() as LocalDate,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            // Each slot: 0 for null, else 1, a size and that many sessions.
            Array(parcel.readInt()) {
                // For example, the ints 2, 0, 1, 1 followed by one session give two slots: the
                // first null, the second a list holding that one session.
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { SleepSession.CREATOR.createFromParcel(parcel) }
            },
        )
        // Each readString()!! throws NullPointerException if a null string was written in that
        // place.
        4 -> ChartData(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
        )
        // The parcel holds the timestamp before the level, but the constructor wants the level
        // first, so the values are read into locals in parcel order and passed in constructor
        // order.
        6 -> {
            val timeStamp = parcel.readLong()
            val logLevel = parcel.readInt()
            val logText = parcel.readString()!!
            val throwableText = parcel.readString()
            // The second long is read here, after both strings, matching its place in the parcel.
            LogEntry(logLevel, timeStamp, parcel.readLong(), logText, throwableText)
        }
        // valueOf throws IllegalArgumentException for a name that is not a constant of the enum;
        // createByteArray reads a length and then that many bytes.
        7 -> Recording(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readDouble(),
            DevicePlacement.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            SourceType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.createByteArray()!!,
            parcel.readLong(),
        )
        // Only the date-time and the last string may be null; the nullable cast lets a null
        // serializable through.
        8 -> SleepNote(
            parcel.readLong(),
            parcel.readString()!!,
            SleepNoteIcon.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readSerializable() as LocalDateTime?,
            parcel.readString(),
        )
        else -> SleepSession(
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            SleepRating.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            DevicePlacement.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            MergeSessionState.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
        )
    } as T

    /**
     * arrayOfNulls allocates an array of the entity's own class, all nulls, so callers expecting
     * that array type are served.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        3 -> arrayOfNulls<MonthData>(size)
        4 -> arrayOfNulls<ChartData>(size)
        6 -> arrayOfNulls<LogEntry>(size)
        7 -> arrayOfNulls<Recording>(size)
        8 -> arrayOfNulls<SleepNote>(size)
        else -> arrayOfNulls<SleepSession>(size)
    } as Array<T?>
}
