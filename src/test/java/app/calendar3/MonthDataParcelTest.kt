/*
 * Writes a MonthData into a Parcel, rewinds and reads it back through CREATOR. It checks that
 * every field survives and that a null day slot stays null while an empty list stays an empty
 * list.
 */
package app.calendar3

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthDataParcelTest {

    @Test
    fun parcelRoundTripKeepsFieldsAndTellsNullFromEmptySlots() {
        val month = MonthData(1_700_000_000L, LocalDate.of(2024, 3, 1), true, true, arrayOf(null, mutableListOf()))

        val parcel = Parcel.obtain()
        month.writeToParcel(parcel, 0)
        // Without rewinding, reading would start after the written data.
        parcel.setDataPosition(0)
        val read = MonthData.CREATOR.createFromParcel(parcel)
        // Recycling comes only after the read, since the read needs the parcel's data.
        parcel.recycle()

        assertEquals(1_700_000_000L, read.firstEverSessionDate)
        assertEquals(LocalDate.of(2024, 3, 1), read.startDate)
        assertEquals(true, read.gapBefore)
        assertEquals(true, read.gapAfter)
        assertEquals(2, read.days.size)
        assertNull(read.days[0])
        assertEquals(emptyList<Any>(), read.days[1])
    }
}
