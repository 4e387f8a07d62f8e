package app.di

import android.app.Application
import app.alarm4.AlarmHost
import app.alarm4.AlarmSettingsStore
import app.alarm5.AlarmLabelFormatter
import app.alarm5.FormattingResources
import app.charts.ChartCachingRepository
import app.flow2.ProcessTicker
import app.flow2.SleepController
import app.premium.DbsRouter
import app.recording.SoundClassificationManager
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.caltevex.soundrecordings.SoundClassificationCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
class AppModuleTest {

    @Test
    fun theDefinitionsResolveUnderTheTypesTheirUsersAskFor() {
        val koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(AppModule.module) }.koin
        try {
            // One settings store under both of its types.
            assertSame(koin.get<SettingsStore>(), koin.get<SleepSoundSource>())
            assertTrue(koin.get<AlarmHost>() is AlarmSettingsStore)
            assertTrue(koin.get<FormattingResources>() is AlarmLabelFormatter)
            assertTrue(koin.get<SleepController>() is ProcessTicker)
            // The sound classes are read from the raw table by the parser that ModuleDefinition3 kind 3 builds.
            assertEquals(SoundClassificationCategory.SNORING, koin.get<SoundClassificationManager>().getCategory(38))
            // The database router reaches the user's database, the demo loader and the premium state.
            koin.get<DbsRouter>()
            // The chart repository that the day, week, month and year logs share, with its seven providers.
            koin.get<ChartCachingRepository>()
        } finally {
            stopKoin()
        }
    }
}
