package app.chart.buckets

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.threeten.bp.DayOfWeek

// The first day of the week of each locale, looked up once.
object WeekStartCache {
    val byLocale = ConcurrentHashMap<Locale, DayOfWeek>()
}
