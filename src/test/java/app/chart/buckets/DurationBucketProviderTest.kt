/*
 * Checks that DurationBucketProvider spaces hour labels evenly from 0 to 1 across an eight-hour
 * night, and that their times wrap past midnight.
 */
package app.chart.buckets

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

class DurationBucketProviderTest {

    @Test
    fun spreadsHourLabelsOverTheNightAndWrapsPastMidnight() {
        // 22:40 rounds down to 22:00; eight hours give five labels two hours apart.
        val provider = DurationBucketProvider(Duration.ofHours(8), LocalTime.of(22, 40), Duration.ofHours(1))

        val items = provider.itemsAt(provider.size())

        assertEquals(listOf(0f, 0.25f, 0.5f, 0.75f, 1f), items.map { (it as RangeItem).start })
        assertEquals(
            listOf(22 * 3600.0, 0.0, 2 * 3600.0, 4 * 3600.0, 6 * 3600.0),
            items.map { (it as RangeItem).item },
        )
    }
}
