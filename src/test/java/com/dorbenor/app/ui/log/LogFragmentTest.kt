package com.dorbenor.app.ui.log

import android.os.Looper
import android.view.View
import app.log.SecondaryTypeOptionsFragment
import com.dorbenor.app.ui.charts.model.ChartDataType
import androidx.appcompat.app.AppCompatActivity
import com.dorbenor.app.R
import com.dorbenor.app.widget.AnimatedOptionsSelector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.log.ui.LogViewModel as LogCommonStateRepository
import app.dependency.LogOverviewFragment
import app.sleep.week.LogWeekFragment
import app.inject.LogFragment2
import app.dashboard.MonthLogFragment
import androidx.fragment.app.Fragment
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.premium.AppDatabaseDaoProvider
import app.settings.SettingsStore
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalDate

/**
 * The Log tab (navigation_log): its selector lists the periods, and a tap on one keeps that period in the log
 * screens' shared state, through the screen's view model from the app's Koin.
 */
@RunWith(RobolectricTestRunner::class)
class LogFragmentTest {

    /** The tab's activity, destroyed after each test so that its pages' late layouts don't run into the next test's start. */
    private var host: org.robolectric.android.controller.ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        stopKoin()
    }

    @Test
    fun aPeriodTappedInTheLogTabBecomesTheSharedPeriod() {
        // The home tab's sleep screen, MainActivity's start destination, waits on a view model that is not built yet, so
        // the Log tab's fragment is hosted by a plain activity here; its view model still comes from the app's Koin.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { host = it }.get()
        val fragment = LogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val selector = fragment.requireView().requireViewById<AnimatedOptionsSelector>(R.id.logPeriodSelector)
        assertEquals(LogPeriod.entries.size, selector.childCount)

        selector.getChildAt(LogPeriod.YEAR.ordinal).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LogPeriod.YEAR, GlobalContext.get().get<LogCommonStateRepository>().periodState.value!!.period)
    }

    @Test
    fun theLogTabShowsTheWeekPage() {
        val fragment = logTabWithOneNight()

        // The week, the shared state's first period, puts its host into the container; the host loads the weeks on
        // the IO dispatcher on resume and its pager then shows their pages.
        val host = fragment.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(host is LogOverviewFragment)
        awaitPage(host!!) { it is LogWeekFragment }
    }

    @Test
    fun selectingTheMonthShowsTheMonthHostAndItsPage() {
        val fragment = logTabWithOneNight()
        val selector = fragment.requireView().requireViewById<AnimatedOptionsSelector>(R.id.logPeriodSelector)
        selector.getChildAt(LogPeriod.MONTH.ordinal).performClick()

        val host = awaitHost(fragment) { it is LogFragment2 }
        awaitPage(host) { it is MonthLogFragment }
    }

    @Test
    fun selectingTheYearShowsTheYearHostAndItsPage() {
        val fragment = logTabWithOneNight()
        val selector = fragment.requireView().requireViewById<AnimatedOptionsSelector>(R.id.logPeriodSelector)
        selector.getChildAt(LogPeriod.YEAR.ordinal).performClick()

        val host = awaitHost(fragment) { it is app.logs.LogYearFragment }
        awaitPage(host) { it is app.dispatch2.LogYearFragment }
    }

    @Test
    fun theTrendsTypeButtonOpensTheTypeSheetAndATappedRowBecomesTheTrendsType() {
        val page = weekPageWithOneNight()

        // The chart widget's secondary button gets its listener once the page's data is bound.
        val deadline = System.currentTimeMillis() + 10_000
        fun sheet() = page.childFragmentManager.findFragmentByTag("SecondaryTypeOptions") as SecondaryTypeOptionsFragment?
        while (sheet() == null && System.currentTimeMillis() < deadline) {
            page.view?.findViewById<View>(R.id.secondaryTypeSelectButton)?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val sheet = sheet()!!

        sheet.rootView.requireViewById<View>(R.id.onset).performClick()
        val settings = GlobalContext.get().get<SettingsStore>()
        while (settings.renleFenTrendsChartDataType != ChartDataType.ONSET.id && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(ChartDataType.ONSET.id, settings.renleFenTrendsChartDataType)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!sheet.isAdded)
    }

    @Test
    fun theToolbarMenuOpensTheShownPagesOptionsSheet() {
        val fragment = logTabWithOneNight()
        awaitPage(fragment.childFragmentManager.findFragmentById(R.id.fragmentContainer)!!) { it is LogWeekFragment }

        val toolbar = fragment.requireView().requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.performIdentifierAction(R.id.log_options, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragment.childFragmentManager.findFragmentByTag("LogWeekOptionsBottomSheet") != null)
    }

    @Test
    fun aWeekTakesOnlyItsOwnNightsAndCountsTheUnratedOnes() {
        // A night this week, and one on the last day of a week a month before, which is no day before this week.
        storeNight(LocalDate.now())
        storeNight(LocalDate.now().with(org.threeten.bp.DayOfWeek.SATURDAY).minusWeeks(5))
        val source = GlobalContext.get().get<app.core.SleepChartDataSource>()
        val week = runBlocking { source.groupSessionsByWeek() }.last()
        val nights = week.buildDayItems(GlobalContext.get().get())
        assertEquals(1, nights.size)

        val notRated = runBlocking { source.loadChart(week, nights) }.ratingData.chartData.keyItems.last()
        assertEquals("1 NIGHT 100%", notRated.duration + " " + notRated.percentage)
    }

    @Test
    fun theWeekPagesWokeUpWidgetShowsTheWeeksNight() {
        val page = weekPageWithOneNight()

        // The page binds its widgets once the week's charts are loaded.
        fun texts(v: View?): List<String> = when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        val deadline = System.currentTimeMillis() + 10_000
        fun widget() = (page.view?.findViewById<android.view.ViewGroup>(R.id.widgetsContainer))?.let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.firstOrNull { (it as? app.charts.ui.BarChartWidget)?.getDataType() == ChartDataType.WAKE_UP_TIME } }
        while ("1 NIGHT" !in texts(widget()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(texts(widget()).toString(), "1 NIGHT" in texts(widget()))
    }

    @Test
    fun nightsFallingAsleepAtTheUsualTimeRateGood() {
        // Nights at the same time of day: each falls asleep at its week's average time.
        storeNight(LocalDate.now())
        storeNight(LocalDate.now().minusDays(1))
        val source = GlobalContext.get().get<app.core.SleepChartDataSource>()
        val week = runBlocking { source.groupSessionsByWeek() }.last()
        val data = runBlocking { source.loadChart(week, week.buildDayItems(GlobalContext.get().get())) }
        val good = data.fellAsleepData.chartData.keyItems.first()
        assertEquals("Good 100%", good.title + " " + good.percentage)
        // Their onset, under the onset goal's minutes, rates in its first (Good) key.
        val onset = data.onsetData.chartData.keyItems.first()
        assertEquals("30 min 100%", onset.title + " " + onset.percentage)
    }

    @Test
    fun aYearsChartsMarkNoAverage() {
        storeNight(LocalDate.now())
        val provider = GlobalContext.get().get<app.core.YearlyChartDataProvider>()
        val year = runBlocking { provider.groupSessionsByYear() }.last()
        assertEquals(null, runBlocking { provider.buildYearChart(year, ChartDataType.TIME_IN_BED) }.chartData.highlight)
    }

    @Test
    fun theWeekPagesTimeInBedChartFillsTheNightsBar() {
        val page = weekPageWithOneNight()

        // The night's 7.5 hours make a green bar; no bar is red, the color that the rooted chart lists first.
        val green = page.requireContext().getColor(R.color.good_green)
        val filled = mutableListOf<Int>()
        val canvas = object : android.graphics.Canvas() {
            override fun drawPath(path: android.graphics.Path, paint: android.graphics.Paint) { filled += paint.color }
        }
        fun chart() = page.view?.findViewById<android.view.ViewGroup>(R.id.widgetsContainer)?.let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.firstOrNull { (it as? app.charts.ui.BarChartWidget)?.getDataType() == ChartDataType.TIME_IN_BED } }
        val deadline = System.currentTimeMillis() + 10_000
        while (green !in filled && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            (chart() as app.charts.ui.BarChartWidget?)?.chartView?.run { layout(0, 0, 600, 300); filled.clear(); draw(canvas) }
        }
        assertTrue(filled.map(Integer::toHexString).toString(), green in filled)
    }

    private fun storeNight(day: LocalDate) = runBlocking {
        AppDatabaseDaoProvider(GlobalContext.get().get<AppDatabase>()).inactiveSessionDao().insert(testing.nightOn(day))
    }

    private fun logTabWithOneNight(): LogFragment {
        // One night stored, paid (set here among the tests only: unpaid users are shown the demo nights).
        val koin = GlobalContext.get()
        koin.get<SettingsStore>().hasSessions = true
        koin.get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        storeNight(LocalDate.now())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { host = it }.get()
        val fragment = LogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** The tapped period reaches the tab through the shared settings, off the main thread. */
    /** The Log tab with one night stored, and its week page once shown. */
    private fun weekPageWithOneNight(): Fragment {
        val host = logTabWithOneNight().childFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        awaitPage(host) { it is LogWeekFragment }
        return host.childFragmentManager.fragments.first { it is LogWeekFragment }
    }

    private fun awaitHost(fragment: LogFragment, isHost: (Fragment?) -> Boolean): Fragment {
        val deadline = System.currentTimeMillis() + 10_000
        fun host() = fragment.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        while (!isHost(host()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(isHost(host()))
        return host()!!
    }

    /** The host loads its periods on the IO dispatcher on resume; its pager then shows their pages. */
    private fun awaitPage(host: Fragment, isPage: (Fragment) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (host.childFragmentManager.fragments.none(isPage) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(host.childFragmentManager.fragments.any(isPage))
    }
}
