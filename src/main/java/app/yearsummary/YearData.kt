/*
 * Carries a year of session data, with gaps allowed among its months, through a Parcel.
 */
package app.yearsummary

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import app.calendar3.MonthData
import org.threeten.bp.LocalDate

data class YearData(val firstEverSessionDate: Long, val startDate: LocalDate, val months: Array<MonthData?>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(firstEverSessionDate)
            writeSerializable(startDate)
            // The length goes first and each slot is then flagged 0 for null or 1 before its month
            // data, so a reader can rebuild the array with its gaps in place.
            writeInt(months.size)
            for (month in months) {
                if (month == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    month.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(27)
    }
}
