package app.util4

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day of [date] as yyyy-MM-dd, as the chart caches name it in their labels. */
fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
