/*
 * Wires the dashboard view model by hand over two in-memory databases: one for stored nights and
 * one behind the demo loader. Premium is switched on so the stored nights are served. After init
 * loads the month, the test waits for a second state to land and picks the time-in-bed calendar
 * type. It then waits until the shown state carries that type, and checks the stored setting and
 * the labels against the repository's own month weeks.
 */
package app.dashboard

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.cache.reset.CacheTokenBus
import app.calendar2.LocalDateCache
import app.chart.jobs.DemoDataLoader
import app.chart.jobs.SleepReportBuilder
import app.charts.ChartCachingRepository
import app.coroutine.WidgetOrderRepository
import app.core.EmptyCallback
import app.core.LogDayDataUseCase
import app.core.MonthChartDataProvider
import app.core.SleepChartDataSource
import app.core.SleepChartLabelsBuilder
import app.core.StatsLoader
import app.core.YearlyChartDataProvider
import app.date.TimeFormatter
import app.demo.DemoSessionGenerator
import app.flow.RecordLoader
import app.flow.SleepSessionMapper
import app.flow.SleepSessionRepository
import app.json.JsonFactory
import app.main.screen.SleepTrackingConfig
import app.platform.system.AndroidResourceProvider
import app.premium.AppDatabaseDaoProvider
import app.premium.DbsRouter
import app.prirovel.PersonalGoalRepository
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore
import app.sleep.chartrender.PriraLorChartBuilder
import app.sleep.chartrender.SessionStatsRepository
import app.time.format.TimeTextFormatter
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.ui.charts.model.ChartDataType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import theme.ThemeProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardViewModelTest {

    @Test
    fun pickingACalendarTypeStoresItAndReloadsTheMonthCalendar() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        // One reset bus is registered in Koin and also passed to the goal and date caches, so all
        // of them share the same instance.
        val bus = CacheTokenBus()
        // The remote config finds its context through Koin, the caches their reset bus.
        startKoin { androidContext(context); modules(module { single { bus } }) }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val demoDb = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        try {
            val json = JsonFactory()
            val settings = SettingsStore(
                context.getSharedPreferences("settings", Context.MODE_PRIVATE),
                UpgradeScreenProvider(RemoteConfigManager(), json),
                json,
            )
            settings.hasSessions = true
            val real = AppDatabaseDaoProvider(db)
            // Two consecutive days of one month, so grouping by month below yields one group and
            // single() succeeds.
            listOf(LocalDate.of(2024, 1, 10), LocalDate.of(2024, 1, 11)).forEach { real.inactiveSessionDao().insert(testing.nightOn(it)) }
            val resources = AndroidResourceProvider(context)
            // Paid, set here among the tests only: unpaid users are shown the demo nights.
            val premium = PremiumStateManager(settings).apply { updateStatus(ActivePremiumStatus(emptySet(), true)) }
            // The router gets the stored-night DAOs, the demo loader, the settings and the premium
            // state. With premium set above, the test expects the stored nights.
            val router = DbsRouter(
                real,
                DemoDataLoader(demoDb, DemoSessionGenerator(resources), SleepReportBuilder(json), context, resources),
                settings,
                premium,
            )
            val sessions = SleepSessionRepository(router)
            val mapper = SleepSessionMapper(router)
            val goals = PersonalGoalRepository(settings, bus)
            val dates = LocalDateCache(bus)
            val timeFormatter = TimeFormatter(resources, context)
            val textFormatter = TimeTextFormatter(resources, timeFormatter)
            // Each provider gets its own RecordLoader over the same router. All of them share the
            // same sessions, mapper, goal and date instances.
            val repository = ChartCachingRepository(
                YearlyChartDataProvider(context, sessions, goals, RecordLoader(router), timeFormatter),
                MonthChartDataProvider(context, sessions, dates, goals, timeFormatter, RecordLoader(router)),
                SleepChartDataSource(context, sessions, mapper, dates, goals, timeFormatter, RecordLoader(router)),
                LogDayDataUseCase(sessions, mapper, textFormatter, PriraLorChartBuilder(settings), SleepTrackingConfig()),
                SleepChartLabelsBuilder(
                    EmptyCallback(), settings, resources, timeFormatter, textFormatter, goals, sessions, mapper,
                    ThemeProvider(context, settings),
                ),
                StatsLoader(textFormatter, SessionStatsRepository(router), router),
                dates,
            )
            val month = repository.dataForLogMonthUseCase.groupSessionsByMonth().single()
            val viewModel = DashboardViewModel(settings, goals, WidgetOrderRepository(settings), dates, repository)
            // The month is handed over before init, and one main-looper idle then gives chartData
            // its first value.
            viewModel.monthData = month
            viewModel.init()
            shadowOf(Looper.getMainLooper()).idle()
            val loaded = viewModel.chartData.value!!
            // Before any pick, the shown type is the one the factory names as its default.
            assertEquals(ChartDataType.factory.requireDefault(), loaded.viewData.calendarChartType)
            // One deadline serves both waits below: 30 s in all, not per wait. A wait that times
            // out returns quietly and leaves the failure to the assertions.
            val deadline = System.currentTimeMillis() + 30_000
            fun idleUntil(done: () -> Boolean) {
                while (!done() && System.currentTimeMillis() < deadline) {
                    Thread.sleep(10)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            // A person picks on a month already shown: the first reload on the stored logs (cross 0) has landed too.
            idleUntil { viewModel.chartData.value !== loaded }

            viewModel.setCalendarChartType(ChartDataType.TIME_IN_BED)

            // Stored first, then the calendar of that type replaces the shown one.
            idleUntil { viewModel.chartData.value!!.dataType == ChartDataType.TIME_IN_BED }
            val state = viewModel.chartData.value!!
            assertEquals(ChartDataType.TIME_IN_BED.id, settings.calendarChartTypeId)
            assertEquals(ChartDataType.TIME_IN_BED, state.dataType)
            // The labels are recomputed from the repository for the same month and type, so they
            // compare by equality, not identity.
            assertEquals(repository.getMonthWeeks(month, ChartDataType.TIME_IN_BED), state.labels)
        } finally {
            // Runs even when an assertion fails, so both databases close and Koin stops before the
            // next test.
            db.close()
            demoDb.close()
            stopKoin()
        }
    }
}
