package app.ui.logoptions

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.callbacks2.SleepChartFragment
import app.database.ChartData
import app.settings.SettingsStore
import app.sleep.async.SleepSessionRepo
import chart.SleepChartArgs
import com.dorbenor.app.R
import com.dorbenor.app.model.PriraLorChartType
import com.dorbenor.app.model.database.AppDatabase
import fragments.withArgs
import kotlinx.coroutines.job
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
import testing.nodes
import testing.texts
import app.theme2.PriraLorChart
import app.upgrade.UpgradeBottomSheet
import testing.reviveComposeMainDispatcher
import testing.await

/**
 * The session options sheet and the chart type sheet that it opens, with their view models from the app's Koin:
 * the stats switch is saved, the chart type row opens its sheet, and the chosen chart type is saved; unpaid, the
 * sheet's unlock button opens the upgrade sheet.
 */
@RunWith(RobolectricTestRunner::class)
class LogOptionsFragmentTest {

    private val sessions get() = GlobalContext.get().get<SleepSessionRepo>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSwitchSavesTheStatsFlagAndTheChartTypeRowOpensItsSheet() {
        val sessionId = storedNight(excluded = true)
        val (activity, view) = optionsSheet(sessionId)

        // The sheet shows the stored flag once loaded, and a tap lets the night back into the statistics.
        val switch = view.findViewById<SwitchCompat>(R.id.optionExcludeStatsSwitch)!!
        // Shown, the loaded flag is saved again by the switch's listener; a person taps once that is done.
        val store = activity.supportFragmentManager.findFragmentByTag("LogOptions")!!.viewModelStore
        val options = store.keys().firstNotNullOf { store[it] as? LogOptionsViewModel }
        await { switch.isChecked && options.viewModelScope.coroutineContext.job.children.none() }
        switch.performClick()
        await { runBlocking { !sessions.getSession(sessionId).excludeFromStats } }

        view.findViewById<View>(R.id.optionChartType)!!.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("ChartTypeBottomSheetFragment") is SleepChartFragment }
    }

    @Test
    fun theChartTypeSheetSavesTheChosenType() {
        reviveComposeMainDispatcher()
        // Paid, set here among the tests only: the chart types are locked for unpaid users.
        GlobalContext.get().get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        val settings = GlobalContext.get().get<SettingsStore>()
        val chosen = PriraLorChartType.entries.first { it != settings.priraLorChartType && it != PriraLorChartType.Line }
        val (activity, view) = optionsSheet(storedNight(excluded = false))
        view.findViewById<View>(R.id.optionChartType)!!.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("ChartTypeBottomSheetFragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ChartTypeBottomSheetFragment") as SleepChartFragment

        // One clickable row per chart type (Line, Rects, Curve), then the proceed button.
        val root = ((sheet.requireChild() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val clickables = nodes(root).filter { SemanticsActions.OnClick in it.config }
        val proceed = clickables.single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        val rows = clickables.filter { it != proceed }
        rows[listOf(PriraLorChartType.Line, PriraLorChartType.Rects, PriraLorChartType.Curve).indexOf(chosen)]
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        proceed.config[SemanticsActions.OnClick].action!!.invoke()

        await { activity.supportFragmentManager.findFragmentByTag("ChartTypeBottomSheetFragment") == null }
        assertEquals(chosen, settings.priraLorChartType)
    }

    @Test
    fun theLockedChartTypeSheetsUnlockOpensTheUpgradeSheet() {
        reviveComposeMainDispatcher()
        val (activity, view) = optionsSheet(storedNight(excluded = false))
        view.findViewById<View>(R.id.optionChartType)!!.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("ChartTypeBottomSheetFragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ChartTypeBottomSheetFragment") as SleepChartFragment

        // Unpaid, the charts are locked: the overlay's unlock button opens the upgrade sheet from the chart's origin.
        val root = { ((sheet.requireChild() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode }
        val unlock = { nodes(root()).firstOrNull { SemanticsActions.OnClick in it.config && activity.getString(R.string.unlock) in texts(it) } }
        await { unlock() != null }
        unlock()!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { activity.supportFragmentManager.findFragmentByTag("overlay") is UpgradeBottomSheet }
        val upgrade = activity.supportFragmentManager.findFragmentByTag("overlay") as UpgradeBottomSheet
        assertEquals(PriraLorChart.INSTANCE.key, upgrade.getViewModel().screenOriginKey)
    }

    /** A stored night with its (empty) chart data. */
    private fun storedNight(excluded: Boolean): Long = runBlocking {
        val session = sessions.setReferenceDate(1_700_000_000_000L)
        sessions.saveSession(session.copy(excludeFromStats = excluded))
        GlobalContext.get().get<AppDatabase>().chartDataDao().insert(ChartData(session.sleepSessionId, "[]", "[]", "[]", "[]", 0))
        session.sleepSessionId
    }

    /** The options sheet of [sessionId], as its host shows it, and its content view. */
    private fun optionsSheet(sessionId: Long): Pair<AppCompatActivity, View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        LogOptionsFragment().withArgs(SleepChartArgs(sessionId, 12)).show(activity.supportFragmentManager, "LogOptions")
        await { activity.supportFragmentManager.findFragmentByTag("LogOptions")?.view != null }
        return activity to activity.supportFragmentManager.findFragmentByTag("LogOptions")!!.requireView()
    }
}
