package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.database.SleepSession
import org.threeten.bp.LocalDate
import sleep.week.SleepWeek

/**
 * The parcel creator of the log's week pages (id 9 of [ParcelCreator]): reads a SleepWeek in the order
 * that its writeToParcel writes it; each day is preceded by a 1 or 0 presence flag.
 */
class LogParcelCreator(val id: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? = parcel.run {
        SleepWeek(readLong(), readSerializable() as LocalDate, arrayOfNulls<MutableList<SleepSession>>(readInt()).also { days ->
            for (i in days.indices) days[i] = if (readInt() != 0) MutableList(readInt()) { SleepSession.CREATOR.createFromParcel(parcel) } else null
        }, readInt() != 0, readInt() != 0, readInt() != 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = arrayOfNulls<SleepWeek>(size) as Array<Any?>
}
