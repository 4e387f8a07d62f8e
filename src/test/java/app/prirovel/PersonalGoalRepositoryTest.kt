/*
 * Builds a settings store and a personal-goal repository by hand, then collects the repository's
 * personalisation flow the way the week log does. Toggling the trends chart type must store that
 * type's id in the settings. It must also make the flow emit a second time, even though the value
 * emitted equals the first one.
 */
package app.prirovel

import android.app.Application
import android.content.Context
import app.cache.reset.CacheTokenBus
import app.json.JsonFactory
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore
import com.dorbenor.app.ui.charts.model.ChartDataType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalGoalRepositoryTest {

    @Test
    fun choosingATrendsTypeStoresItAndReloadsTheWeekLog() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        // The remote config behind the settings store finds its context through Koin.
        startKoin { androidContext(context) }
        try {
            val json = JsonFactory()
            // The store reads and writes the app's "settings" shared preferences, so the stored
            // type is checked through the same store.
            val settings = SettingsStore(
                context.getSharedPreferences("settings", Context.MODE_PRIVATE),
                UpgradeScreenProvider(RemoteConfigManager(), json),
                json,
            )
            val repository = PersonalGoalRepository(settings, CacheTokenBus())
            // What LogWeekViewModel collects: each emission reloads the week.
            val reloads = mutableListOf<Any>()
            // Collects in runBlocking's own scope. The collector is cancelled after use, because
            // runBlocking would otherwise wait on it forever.
            val collector = launch { repository.personalisation.collect { reloads += it } }
            // Waits for the first emission before the toggle, so the second emission can only come
            // from the toggle. Either wait fails after one second rather than hanging.
            withTimeout(1_000) { while (reloads.size < 1) delay(10) }

            repository.toggleChartDataType(ChartDataType.TIME_IN_BED)

            // The tiers are unchanged, yet the week hears of the new type and reloads.
            withTimeout(1_000) { while (reloads.size < 2) delay(10) }
            collector.cancel()
            assertEquals(ChartDataType.TIME_IN_BED.id, settings.renleFenTrendsChartDataType)
            // The two emissions are equal, so the second one shows that the flow sends again even
            // when its value has not changed.
            assertEquals(reloads[0], reloads[1])
        } finally {
            stopKoin()
        }
    }
}
