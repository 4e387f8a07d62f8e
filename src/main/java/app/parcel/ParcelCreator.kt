package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.calendar3.MonthData
import app.database.SleepSession
import app.model.Point
import app.yearsummary.YearData
import org.threeten.bp.LocalDate
import sleep.week.SleepWeek

/**
 * Parcelable creator shared by several types; [id] selects which type is read and built.
 */
class ParcelCreator(val id: Int) : Parcelable.Creator<Any?> {
	/**
	 * The id fixed at construction picks both the wire layout read here and the element type in
	 * newArray, so each id must read exactly the fields its writer produced, in the same order.
	 */
	override fun createFromParcel(parcel: Parcel): Any? {
		return when (id) {
			9 -> {
				parcel.run {
					// The layout is a long, a LocalDate, the slot count, and then
					// for each slot a flag. A nonzero flag is followed by a size and that many
					// SleepSession records. For example, count 2 with flags 1 then 0 gives one
					// list and one null slot. Three int-encoded booleans close the record.
					SleepWeek(readLong(), readSerializable() as LocalDate, arrayOfNulls<MutableList<SleepSession>>(readInt()).also { lists ->
						for (i in lists.indices) lists[i] = if (readInt() != 0) readInt().let { count ->
							ArrayList<SleepSession>(count).apply {
								// A size of zero gives an empty list, not null; only the flag
								// yields null. A negative size makes the ArrayList constructor
								// throw.
								for (j in 0..<count)
									add(SleepSession.CREATOR.createFromParcel(parcel))
							}
						} else null
					}, readInt() != 0, readInt() != 0, readInt() != 0)
				}
			}
			27 -> {
				parcel.run {
					// This uses the same per-slot flag pattern as id 9: zero leaves the month null
					// and reads nothing more for it.
					YearData(readLong(), readSerializable() as LocalDate, arrayOfNulls<MonthData>(readInt()).also { months ->
						for (i in months.indices) months[i] = if (readInt() != 0) MonthData.CREATOR.createFromParcel(parcel) else null
					})
				}
			}
			28 -> {
				parcel.run {
					// The two floats are read in order and passed as the first and second
					// argument.
					Point(readFloat(), readFloat())
				}
			}
			else -> throw NoWhenBranchMatchedException()
		}
	}

	/**
	 * Each id must give the same type as createFromParcel, and unmatched ids likewise throw.
	 * Entries start as null.
	 */
	override fun newArray(size: Int): Array<out Any?> {
		return when (id) {
			9 -> {
				arrayOfNulls<SleepWeek>(size)
			}
			27 -> {
				arrayOfNulls<YearData>(size)
			}
			28 -> {
				arrayOfNulls<Point>(size)
			}
			else -> throw NoWhenBranchMatchedException()
		}
	}
}
