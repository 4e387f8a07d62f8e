package app.calendar

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.calendar3.DayEntry
import app.dashboard.DashboardViewModel
import com.dorbenor.app.R
import org.threeten.bp.LocalDate

/**
 * The superclass receives days.size once here; reassigning days later does not pass a new size to
 * it.
 */
class CalendarGridAdapter(
        context: Context,
        private val monthStartDate: LocalDate,
        days: List<DayEntry>,
        private var dayClickListener: DashboardViewModel?,
) : CalendarDayAdapter(context, days.size) {

    /**
     * Built only on first access; the line height is 16sp * 1.4 = 22.4sp.
     */
    private val lazyTextStyle = lazy {
        TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                lineHeight = 16.sp * 1.4f,
                textAlign = TextAlign.Center,
        )
    }

    var days = days

    private val white50Color = ContextCompat.getColor(context, R.color.white_50)
    private val entryTextColor = ContextCompat.getColor(context, R.color.text_calendar_day_with_entry)
    private val white30Color = ContextCompat.getColor(context, R.color.white_30)

    /** Day numbers: plain days, days with an entry, and today. */
    val defaultTextColor: Int get() = white50Color
    val markedTextColor: Int get() = entryTextColor
    val todayTextColor: Int get() = white30Color

    /** The month shown; days of other months are hidden. */
    val currentMonth: LocalDate get() = monthStartDate

    val today: Lazy<LocalDate> = lazy { LocalDate.now() }

    /** A tapped day goes to the month's view model, which moves the day's selected session on. */
    fun onDayClicked(entry: DayEntry) {
        dayClickListener?.onDayClicked(entry)
    }

    /**
     * position must lie within days.
     */
    override fun getItem(position: Int): DayEntry = days[position]
}
