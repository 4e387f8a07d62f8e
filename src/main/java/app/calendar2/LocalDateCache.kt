/*
 * Keeps integer counts per date in a map; a date with no entry reads as zero.
 */
package app.calendar2

import app.cache.reset.CacheTokenBus
import org.threeten.bp.LocalDate

class LocalDateCache(val cacheBridge: CacheTokenBus) {
    val countsByDate = hashMapOf<LocalDate, Int>()
    val cacheByDate = hashMapOf<LocalDate, Int>()

    fun getCountForDate(localDate: LocalDate): Int = countsByDate[localDate] ?: 0
}
