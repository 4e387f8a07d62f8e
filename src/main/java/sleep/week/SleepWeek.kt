/*
 * Holds one week of sleep sessions as per-day lists and can write itself to a Parcel.
 * buildDayItems turns each day that has a list into one SleepSessionItem, picking the session to
 * show by a per-date value from LocalDateCache. writeToParcel writes fields in a fixed order that
 * the reading side must follow. Koin lookups through this component go to AppContainer's instance.
 */
package sleep.week

import android.os.Parcel
import android.os.Parcelable
import calendar.CalendarDate
import la.ChartUtils
import database.SleepSession
import app.color.AppContainer
import app.chart2.SleepSessionItem
import app.parcel.ParcelCreator
import app.calendar2.LocalDateCache
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class SleepWeek(
    val timestamp: Long,
    val startDate: CalendarDate,
    val days: Array<MutableList<SleepSession>?>,
    var isSelected: Boolean,
    val isFuture: Boolean,
    var isFilled: Boolean
) : Parcelable, KoinComponent {

    /**
     * Days with a null list are skipped, so the result can be shorter than days and loses the
     * position of each day in the week.
     */
    fun buildDayItems(selectedSessionStore: LocalDateCache): List<SleepSessionItem> {
        // A reference date of 0 marks a day without sessions
        val weekDates = days.map { sessions ->
            val ts = sessions?.firstOrNull()?.referenceDate ?: 0L
            // A day whose first session has reference date 0, or whose list is empty, gets no
            // date.
            if (ts != 0L) ChartUtils.toLocalDate(Double.NaN, ts) else null
        }
        // The cache value for each date becomes an index into that day's sessions; days without a
        // date use 0.
        val selectedIds = weekDates.map { date ->
            date?.let { selectedSessionStore.getCountForDate(it) } ?: 0
        }

        return days.mapIndexedNotNull { index, sessions ->
            sessions?.let {
                // An index past the end falls back to the first session; for example, a value of 3
                // with two sessions shows session 0, with a count of 2.
                val selectedIndex = selectedIds.getOrNull(index) ?: 0
                SleepSessionItem(
                    it.getOrNull(selectedIndex) ?: it.first(),
                    it.size
                )
            }
        }
    }

    override fun describeContents() = 0

    override fun getKoin(): Koin {
        return AppContainer.getInstance()
    }


    /**
     * Order written: timestamp, serialized startDate, day count, then for each day 0 for null or 1
     * followed by its size and sessions, then the three flags as 0 or 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestamp)
        parcel.writeSerializable(startDate)
        parcel.writeInt(days.size)
        for (day in days) {
            if (day == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(day.size)
                for (session in day) {
                    session.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isFuture) 1 else 0)
        parcel.writeInt(if (isFilled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(9)
    }
}
