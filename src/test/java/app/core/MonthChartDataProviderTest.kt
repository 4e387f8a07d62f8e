/*
 * Builds a MonthChartDataProvider over two in-memory Room databases, one for recorded nights and
 * one for demo nights, joined by a DbsRouter that picks between them from premium state and a
 * proxy settings object. It inserts four nights in January and March 2024 and checks how
 * groupSessionsByMonth buckets them. Each bucket is keyed by its month's first day and holds
 * per-day lists indexed by day of month, slot 0 carrying the previous month's last day. Gap flags
 * mark the months on either side of an empty month.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.cache.reset.CacheTokenBus
import app.calendar2.LocalDateCache
import app.chart.jobs.DemoDataLoader
import app.chart.jobs.SleepReportBuilder
import app.database.SleepSession
import app.date.TimeFormatter
import app.demo.DemoSessionGenerator
import app.flow.RecordLoader
import app.flow.SleepSessionRepository
import app.json.JsonFactory
import app.premium.AppDatabaseDaoProvider
import app.premium.DbsRouter
import app.prirovel.PersonalGoalRepository
import app.resources.ResourceProvider
import app.settings.SleepSoundSource
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthChartDataProviderTest {

    // Settings that say sessions exist, so the recorded database is the one read.
    private val settings = Proxy.newProxyInstance(
        SleepSoundSource::class.java.classLoader, arrayOf(SleepSoundSource::class.java)
    ) { _, method, _ ->
        when {
            // The router uses this answer when it decides which database to read.
            method.name == "getHasSessions" -> true
            // Every other Boolean getter answers false, so no primitive boolean return is given a
            // null, which would fail on unboxing.
            method.returnType == Boolean::class.javaPrimitiveType -> false
            // Map getters get an empty map, and every other method gets null.
            method.returnType == Map::class.java -> emptyMap<String, Any?>()
            else -> null
        }
    } as SleepSoundSource

    /**
     * Every call on this provider returns null. It is passed to the demo loader, the demo
     * generator and the time formatter.
     */
    private val resources = Proxy.newProxyInstance(
        ResourceProvider::class.java.classLoader, arrayOf(ResourceProvider::class.java)
    ) { _, _, _ -> null } as ResourceProvider

    /**
     * The reference date is the given hour in UTC, and utcOffset 0 keeps local and UTC time equal.
     * adjustedYMD packs the date as yyyymmdd, so 2024-03-05 gives 2024*10000 + 3*100 + 5 =
     * 20240305.
     */
    private fun session(date: LocalDate, durationSeconds: Double, hour: Int = 12) = SleepSession(
        referenceDate = date.atTime(hour, 0).toInstant(ZoneOffset.UTC).toEpochMilli(),
        utcOffset = 0.0,
        durationSeconds = durationSeconds,
        devicePlacement = DevicePlacement.entries.first(),
        mergeSessionState = MergeSessionState.entries.first(),
        adjustedYMD = date.year * 10000 + date.monthValue * 100 + date.dayOfMonth,
    )

    @Test
    fun nightsAreGroupedByMonthWithTheLastDayCarriedAndGapsMarked() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val demoDb = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        try {
            val real = AppDatabaseDaoProvider(db)
            // Rows go into the inactive-session table of the recorded database. Two of the four
            // fall on March 5, at 12:00 and 13:00.
            listOf(
                session(LocalDate.of(2024, 1, 10), 25_000.0),
                session(LocalDate.of(2024, 1, 31), 26_000.0),
                session(LocalDate.of(2024, 3, 5), 3_000.0),
                session(LocalDate.of(2024, 3, 5), 28_000.0, hour = 13),
            ).forEach { real.inactiveSessionDao().insert(it) }
            // Paid, set here among the tests only: unpaid users are shown the demo nights.
            val premium = PremiumStateManager(settings).apply { updateStatus(ActivePremiumStatus(emptySet(), true)) }
            val router = DbsRouter(
                real,
                // The demo nights live in a database of their own, as in the app.
                DemoDataLoader(demoDb, DemoSessionGenerator(resources), SleepReportBuilder(JsonFactory()), context, resources),
                settings,
                premium,
            )
            // The session repository and the record loader share one router. Each cache-backed
            // helper gets its own CacheTokenBus.
            val provider = MonthChartDataProvider(
                context,
                SleepSessionRepository(router),
                LocalDateCache(CacheTokenBus()),
                PersonalGoalRepository(settings, CacheTokenBus()),
                TimeFormatter(resources, context),
                RecordLoader(router),
            )

            val months = provider.groupSessionsByMonth()

            // February has no night, so it gets no bucket and only two months come back.
            assertEquals(listOf(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 3, 1)), months.map { it.startDate })
            val (january, march) = months
            // January's nights sit at their day-of-month indexes, 10 and 31.
            assertEquals(1, january.days[10]?.size)
            assertEquals(1, january.days[31]?.size)
            // February holds no night, so both neighbours are marked.
            assertTrue(january.gapAfter)
            assertTrue(march.gapBefore)
            // No earlier month exists in the data, so January has no gap before it.
            assertFalse(january.gapBefore)
            // The previous month's last day is carried into slot 0 as a copy.
            assertEquals(january.days[31], march.days[0])
            // The contents are equal but the list object differs, so changing one month's list
            // leaves the other unchanged.
            assertFalse(january.days[31] === march.days[0])
            // Two nights on one day are ordered longest first.
            assertEquals(listOf(28_000.0, 3_000.0), march.days[5]?.map { it.durationSeconds })
        } finally {
            // Both databases are closed in finally, even when an assertion fails.
            db.close()
            demoDb.close()
        }
    }
}
