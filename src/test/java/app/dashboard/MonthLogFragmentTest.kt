/*
 * Renders the week, month and year log pages in a plain activity over the already-started Koin,
 * with nights stored for yesterday and today and premium switched on. Each test groups the stored
 * nights through the cached repository and passes the last group to a page through its arguments.
 * It commits the page synchronously and lets the main looper run for five seconds before reading
 * the views. On-screen counts are checked against what the repository and the widget-order state
 * report, and one month test also fake-drags the type pager.
 */
package app.dashboard

import android.os.Looper
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.charts.ChartCachingRepository
import app.coroutine.WidgetOrderRepository
import app.dispatch2.LogYearFragment
import app.premium.AppDatabaseDaoProvider
import app.settings.SettingsStore
import app.sleep.week.LogWeekFragment
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

/**
 * The log's week, month and year pages with the app's Koin and two nights stored: the month page
 * shows its calendar, and each page its chart widgets, one per stored widget.
 */
@RunWith(RobolectricTestRunner::class)
class MonthLogFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Unlike a wait with a condition, this always runs the full duration, idling the main looper
     * every 20 ms.
     */
    private fun idleFor(millis: Long) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Two nights stored, up to today, with the app's Koin; returns the repository the pages read. */
    private fun storeTwoNights(): ChartCachingRepository {
        val koin = GlobalContext.get()
        koin.get<SettingsStore>().hasSessions = true
        // Paid, set here among the tests only: unpaid users are shown the demo nights.
        koin.get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        // Yesterday and today fall into two months, or two years, when today is the first day of
        // one. The tests take the last group, so they still get exactly one.
        val today = LocalDate.now()
        runBlocking {
            val sessions = AppDatabaseDaoProvider(koin.get<AppDatabase>()).inactiveSessionDao()
            listOf(today.minusDays(1), today).forEach { sessions.insert(testing.nightOn(it)) }
        }
        // The type to resolve comes from the function's return type.
        return koin.get()
    }

    @Test
    fun theMonthPageShowsItsCalendarAndItsWidgets() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val repository = storeTwoNights()
        val month = runBlocking { repository.dataForLogMonthUseCase.groupSessionsByMonth() }.last()

        val page = MonthLogFragment().apply { arguments = bundleOf("month_data" to month) }
        // commitNow adds the page at once, but its loading still needs the idle that follows.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleFor(5_000)

        val calendarType = (page.chartViewModel as DashboardViewModel).calendarChartType
        val days = runBlocking { repository.getMonthWeeks(month, calendarType) }
        // One grid cell is expected for each day the repository gives for this month and the view
        // model's current calendar type.
        assertEquals(days.size, page.requireView().findViewById<GridView>(R.id.calendarGrid)!!.adapter.count)
        val widgetCount = GlobalContext.get().get<WidgetOrderRepository>().widgetOrderState.value.size
        // The summary row should hold one child per entry in the widget-order state.
        assertEquals(widgetCount, page.requireView().findViewById<LinearLayout>(R.id.summaryRow)!!.childCount)
    }

    @Test
    fun swipingTheCalendarTypePickerShowsAndStoresTheNextType() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val repository = storeTwoNights()
        val month = runBlocking { repository.dataForLogMonthUseCase.groupSessionsByMonth() }.last()

        val page = MonthLogFragment().apply { arguments = bundleOf("month_data" to month) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleFor(5_000)

        val viewModel = page.chartViewModel as DashboardViewModel
        val types = ChartDataType.values()
        // The next type wraps around: after the last type comes the first, at ordinal 0.
        val next = types[(viewModel.calendarChartType.ordinal + 1) % types.size]
        val pager = page.requireView().findViewById<ViewPager2>(R.id.pager)!!
        pager.beginFakeDrag()
        // A negative drag moves the pages left, toward the next one, by 60% of the pager's width,
        // which is more than half a page.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        idleFor(5_000)

        assertEquals(next, viewModel.calendarChartType)
        // The label must show the next type's title resource, read through the activity.
        assertEquals(activity.getString(next.title), page.requireView().findViewById<TextView>(R.id.viewTypeLabel)!!.text.toString())
    }

    @Test
    fun theWeekPageShowsItsWidgets() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val repository = storeTwoNights()
        val week = runBlocking { repository.dataForLogWeekUseCase.groupSessionsByWeek() }.last()

        val page = LogWeekFragment().apply { arguments = bundleOf("week_data" to week) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleFor(5_000)

        val widgetCount = GlobalContext.get().get<WidgetOrderRepository>().widgetOrderState.value.size
        assertEquals(widgetCount, page.requireView().findViewById<LinearLayout>(R.id.widgetsContainer)!!.childCount)
    }

    @Test
    fun theYearPageShowsItsWidgets() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val repository = storeTwoNights()
        val year = runBlocking { repository.dataForLogYearUseCase.groupSessionsByYear() }.last()

        val page = LogYearFragment().apply { arguments = bundleOf("year_data" to year) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleFor(5_000)

        val widgetCount = GlobalContext.get().get<WidgetOrderRepository>().widgetOrderState.value.size
        // The year page exposes its binding, and its years container is expected to hold one child
        // per stored widget.
        assertEquals(widgetCount, page.binding.years.childCount)
    }
}
