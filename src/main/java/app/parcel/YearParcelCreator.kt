package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.calendar3.MonthData
import app.yearsummary.YearData
import org.threeten.bp.LocalDate

/**
 * The parcel creator of the log's year pages (id 27 of [ParcelCreator]): reads a YearData in the order
 * that its writeToParcel writes it; each month is preceded by a 1 or 0 presence flag.
 */
class YearParcelCreator(val id: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? = parcel.run {
        YearData(readLong(), readSerializable() as LocalDate, arrayOfNulls<MonthData>(readInt()).also { months ->
            for (i in months.indices) months[i] = if (readInt() != 0) MonthData.CREATOR.createFromParcel(parcel) else null
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = arrayOfNulls<YearData>(size) as Array<Any?>
}
