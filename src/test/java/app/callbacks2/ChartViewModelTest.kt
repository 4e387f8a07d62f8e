package app.callbacks2

import android.app.Application
import android.os.Looper
import app.di.AppModule
import app.settings.SettingsStore
import com.dorbenor.app.model.PriraLorChartType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chart type picker's view model from the app's Koin (DefinitionDispatcher kind 25): the type that the user picks
 * is saved in the settings on confirm, and the picker is told to close; a session without a stored chart is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChartViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePickedChartTypeIsSavedOnConfirm() {
        val koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(AppModule.module) }.koin
        val settings = koin.get<SettingsStore>()
        settings.priraLorChartType = PriraLorChartType.Line
        val viewModel = koin.get<ChartViewModel> { parametersOf(42L) }
        assertEquals(PriraLorChartType.Line, viewModel.chartTypeState.chartType)
        // Session 42 has no stored chart: the load reports it first.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.events.value != DayChartDoneEvent && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(DayChartDoneEvent, viewModel.events.value)

        viewModel.onPhaseClicked(PriraLorChartType.Curve)
        viewModel.onConfirmClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PriraLorChartType.Curve, settings.priraLorChartType)
        assertEquals(ChartTypeSavedEvent, viewModel.events.value)
    }
}
