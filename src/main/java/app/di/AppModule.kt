package app.di

import analytics2.AnalyticsTracker
import androidx.room.Room
import app.alarm4.NightAlarmAudio
import app.alarm4.NightViewModel
import app.alarm4.PremiumStateManager
import app.alarm4.SoundCountRepo
import app.billing3.BillingScope
import app.billing3.PremiumStateSource
import app.cache.reset.CacheTokenBus
import app.chart.jobs.DemoDataLoader
import app.charts.ChartCachingRepository
import app.core.SleepChartDataSource
import app.sleep.chartrender.SessionStatsRepository
import app.chart.jobs.SleepReportBuilder
import app.demo.DemoSessionGenerator
import app.flow.RecordLoader
import app.log.ui.LogViewModel
import app.platform.system.AndroidResourceProvider
import app.premium.DbsRouter
import app.recording.SoundClassificationManager
import app.recording2.RecordingSummaryApi
import app.recording2.RecordingSummaryPresenter
import app.resources.ResourceProvider
import app.scope.AppScope
import app.settings.SleepSoundSource
import app.date.TimeFormatter
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import app.context.AppContextHolder
import app.core.PremiumEligibility
import app.core.SleepAidStatus
import app.main.screen.SoundRecordings
import app.session3.SessionController
import app.settings.SettingsStore
import com.dorbenor.app.sleeptracking.SleepRecorder
import com.dorbenor.app.sleeptracking.TriggerWatcher
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module, loaded by the start lambda (SwitchFunction1 kind 28) after androidContext.
 * It registers the definitions of app/di, app/app/di and calibration/ (Module.appDefinitions in
 * AppModuleDefinitions.kt), and the classes that those definitions
 * resolve and no branch builds.
 */
object AppModule {
    val module: Module = module {
        appDefinitions()
        single { BillingScope(get<AnalyticsTracker>()) }
        single { LogViewModel(get(), get()) }
        single { DemoSessionGenerator(get()) }
        single<ResourceProvider> { AndroidResourceProvider(androidContext()) }
        single { SoundCountRepo(get()) }
        single { CacheTokenBus() }
        single { NightViewModel() }
        single { DbsRouter(get(), get(), get(), get()) }
        single { SleepReportBuilder(get()) }
        single { SessionStatsRepository(get()) }
        single { RecordLoader(get()) }
        single { SleepChartDataSource(androidContext(), get(), get(), get(), get(), get(), get()) }
        single { ChartCachingRepository(get(), get(), get(), get(), get(), get(), get()) }
        // The app-wide coroutine scope that the definitions ask for as CoroutineScope.
        single<CoroutineScope> { AppScope }
        // The alarm's players, like the sleep aid's, are driven on the main thread.
        single { NightAlarmAudio(get(), get(), get<CoroutineScope>() + Dispatchers.Main) }
        single<RecordingSummaryApi> {
            RecordingSummaryPresenter(get<SoundClassificationManager>(), get<TimeFormatter>(), get<ResourceProvider>(), get<SleepSoundSource>())
        }
        single<app.mailing.MailingListSource> { app.mailing.MailingListRepository(get<app.alarm4.MailingListRepository>()) }
        single { AppContextHolder(androidContext(), get()) }
        single { SessionController(get(), get()) }
        single { TriggerWatcher() }
        // What the night's audio processor (InstanceFactory kind 11) resolves: the accelerometer, the tone's
        // frequency setting and the Function2 that makes its sound recorder.
        single<motion.MotionManager> { motion.SensorMotionManager(androidContext()) }
        single<encoding.AudioEncoder> { get<SleepSoundSource>() as SettingsStore }
        single { app.shared.SharedFunctionFactory(this) }
        // The sound classifier's thresholds (SoundCategoryAnalyzer, ServiceFactory kind 1): the one shared instance.
        single { app.shared.SharedHolder.cache }
        // One per night: each NightTimeService's use case and recorder get their own.
        factory { SleepAidStatus(get(), get()) }
        factory { SleepRecorder(get()) }
        // The night's sound-recordings switch as NightTimeService's start builds it (NightTimeLambda kind 0): on only
        // when the setting is on and the user is eligible for the promo.
        factory {
            SoundRecordings((get<SleepSoundSource>() as SettingsStore).soundRecordingsEnabled && get<PremiumEligibility>().isEligibleForPromo())
        }
        // Until ModuleDefinition kind 20 builds it (its branch waits on classes not built yet).
        single {
            PremiumStateManager(get()).apply {
                tokenPolicy = get(); resetUseCase = get(); joinBilling(get()); joinSources(listOf(PremiumStateSource(get(), get())))
            }
        }
        // DemoDataLoader clears every table of the database that it is given, so it gets a database of its own,
        // never the user's.
        single {
            DemoDataLoader(
                Room.databaseBuilder(androidContext(), AppDatabase::class.java, "demoDatabase").build(),
                get(), get(), androidContext(), get()
            )
        }
    }
}
