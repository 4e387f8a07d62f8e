/*
 * Holds one month's sleep sessions as nullable per-slot lists, along with the month's start date,
 * an earliest-session timestamp and two gap flags, and writes all of it to a Parcel. equals,
 * hashCode and toString go through the array's contents rather than its identity, so two instances
 * with equal slots compare equal.
 */
package app.calendar3

import android.os.Parcel
import android.os.Parcelable
import app.database.SleepSession
import app.date.YearMonthDay.format as formatYearMonthDay
import app.parcel.RecordingParcelCreator
import app.util4.toDateKey
import org.threeten.bp.LocalDate as c_2

class MonthData(val firstEverSessionDate: Long, val startDate: c_2, val gapBefore: Boolean, var gapAfter: Boolean, val days: Array<MutableList<app.database.SleepSession>?>
) : Parcelable {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MonthData) return false

		if (firstEverSessionDate != other.firstEverSessionDate) return false
		if (startDate != other.startDate) return false
		if (gapBefore != other.gapBefore) return false
		if (gapAfter != other.gapAfter) return false
		// Plain array equality would compare references, so contentEquals compares the slots one
		// by one.
		if (!days.contentEquals(other.days)) return false

		return true
	}

	override fun hashCode(): Int {
		var result = firstEverSessionDate.hashCode()
		result = 31 * result + startDate.hashCode()
		result = 31 * result + gapBefore.hashCode()
		result = 31 * result + gapAfter.hashCode()
		result = 31 * result + days.contentHashCode()
		return result
	}

	override fun toString(): String {
		return "MonthData(firstEverSessionDate=$firstEverSessionDate, startDate=$startDate, gapBefore=$gapBefore, gapAfter=$gapAfter, days=${days.contentToString()})"
	}

	/**
	 * Starts with gapAfter false and 32 null slots.
	 */
	constructor(firstEverSessionDate: Long, startDate: c_2, gapBefore: Boolean) : this(firstEverSessionDate, startDate, gapBefore, gapAfter = false, arrayOfNulls(size = 32))

	val logTag: String
		get() = "MonthData:${formatYearMonthDay(startDate.toDateKey())}"

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(
		dest: Parcel,
		flags: Int,
	) {
		dest.run {
			writeLong(firstEverSessionDate)
			writeSerializable(startDate)
			writeInt(if (gapBefore) 1 else 0)
			writeInt(if (gapAfter) 1 else 0)
			writeInt(days.size)
			for (i in days.indices) {
				days[i]
					.let {
						// Each slot writes 0 when null, or else 1, the list size and then every
						// session, so a reader can tell null slots from empty ones.
						if (it == null) {
							writeInt(0)
						} else {
							writeInt(1)
							writeInt(it.size)
							for (day in it) {
								day.writeToParcel(this, flags)
							}
						}
					}
			}
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<MonthData> = RecordingParcelCreator(3)
	}
}
