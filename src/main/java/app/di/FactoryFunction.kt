/*
 * Builds the app's dependency objects for a Koin container, one class standing in for many
 * factories: the integer given at construction decides which constructor `invoke` runs. Each
 * branch first asks the passed scope for the type's collaborators through `resolve`, then passes
 * them to the constructor by name. Some branches resolve types that other branches here construct,
 * such as `SoundFileNamer`, `InsightsStore`, `ReferralDependencies` and `LogDayDataUseCase`, so
 * one lookup can lead back into this class. Every call constructs a new object and returns it as
 * `Any?`, so the type returned depends on `factoryId` alone.
 */
package app.di

import app.core.DemoDataSeeder
import android.content.Context
import android.media.MediaMetadataRetriever
import app.alarm4.ContentStorageSource
import app.alarm4.InsightsStore
import app.alarm4.NightViewModel
import app.alarm4.PremiumItemsUseCase
import app.alarm4.PremiumStateManager
import app.base.ContextHolder
import app.billing2.BillingDataSource
import app.charts.SoundRecordingRepository
import app.chart.jobs.SleepReportBuilder
import app.cache.reset.CacheTokenBus
import app.color.WeatherWidgetMapping as ColorScheme
import app.core.AppStateBundle
import app.core.BackupRestorer
import app.core.BlogLinkResolver
import app.core.CsvImportDeps
import app.core.DailyForecastLoader
import app.core.GetLocationUseCase
import app.core.InsightsDownloader
import app.core.PremiumEligibility
import app.core.PurchaseTrackingSetup
import app.core.RecordingDeps
import app.core.RecordingStoreFactory
import app.core.ReferralDependencies
import app.core.SessionRecordingCleaner
import app.core.SettingsHolder
import app.core.SettingsHolder2
import app.core.SettingsRemoteConfigDependencies
import app.core.AppStateHolder as ShouldShowReferralsUseCase
import app.core.SoundRecordingSettings
import app.core.SoundRecordingsDependencies
import app.core.SystemLogExporter
import app.data.SleepNoteRepository
import app.date.TimeFormatter
import app.datetime.DateFormats
import app.demo.DemoSessionGenerator
import app.prirovel.PersonalGoalRepository
import app.flow.RecordLoader
import app.flow.SleepSessionMapper
import app.insights3.InsightArticleMapper
import app.main.screen.SleepTrackingConfig
import app.profile.preferences.PreferencesItemsUseCase
import app.recording.SoundFileNamer
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.repository.SnoozeRepository
import app.resources.ResourceProvider
import app.flow.SleepSessionRepository
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import app.weather.net.WeatherForecastClient
import analytics2.AnalyticsTracker
import com.caltevex.util.csv.CsvReader
import com.dorbenor.app.model.database.AppDatabase
import device.BatteryMonitor
import org.koin.core.parameter.ParametersHolder as Config
import org.koin.core.scope.Scope as DependencyScope
import referrals.ReferralsRepo
import app.core.LogDayDataUseCase
import app.core.SleepLogDataSource
import app.sleep.chartrender.PriraLorChartBuilder
import app.time.format.TimeTextFormatter
import app.core.SleepStateProvider as PaywallEvent
import app.discover.DiscoverActions
import app.core.YearlyTrialProductLookup as GetSubscriptionUiItems

/** Dependency factory; [factoryId] selects which type is built. */
class FactoryFunction(val factoryId: Int) : Function2<DependencyScope, Config, Any?> {
    /**
     * `p1` is the scope that every collaborator is resolved from, passing `null` for the other two
     * `resolve` arguments in each case.
     */
    override fun invoke(p1: DependencyScope, p2: Config): Any? {
        // Branches match by value, not by position, so placing 24 after 28 changes nothing. Any id
        // without its own branch, for example 7, 29 or -1, falls to `else` and builds
        // `SoundRecordingsDependencies`.
        return when (factoryId) {
            // Builds `AppStateHolder` under the alias `ShouldShowReferralsUseCase`. Its
            // `SettingsHolder` argument is a type that id 9 also constructs from
            // `SleepSoundSource`.
            0 -> ShouldShowReferralsUseCase(
                appSettings = p1.resolve(SettingsHolder::class, null, null),
                remoteConfigRepo = p1.resolve(RemoteConfigManager::class, null, null),
                premiumRepository = p1.resolve(PremiumStateManager::class, null, null),
                sessionRepository = p1.resolve(SleepSessionRepo::class, null, null)
            )
            // The `ReferralDependencies` built here is also a collaborator of
            // `PurchaseTrackingSetup` under id 19.
            1 -> ReferralDependencies(
                referralsRepository = p1.resolve(ReferralsRepo::class, null, null),
                settings = p1.resolve(SleepSoundSource::class, null, null),
                premiumRepository = p1.resolve(PremiumStateManager::class, null, null)
            )
            // Has the most collaborators in this class. `LogDayDataUseCase` is a type id 13
            // constructs, so that single lookup may resolve five more types before this
            // constructor runs.
            2 -> SleepLogDataSource(
                personalisationRepository = p1.resolve(PersonalGoalRepository::class, null, null),
                renleFenDataProxy = p1.resolve(RecordLoader::class, null, null),
                dateTimeUtils = p1.resolve(TimeFormatter::class, null, null),
                statsTextFormatter = p1.resolve(TimeTextFormatter::class, null, null),
                getDataForLogDayUseCase = p1.resolve(LogDayDataUseCase::class, null, null),
                sessionDataProxy = p1.resolve(SleepSessionRepository::class, null, null),
                resources = p1.resolve(ResourceProvider::class, null, null),
                settings = p1.resolve(SleepSoundSource::class, null, null)
            )
            // The same `NightViewModel` type is handed to `RecordingDeps` under id 20 as
            // `appStateRepository`.
            3 -> AppStateBundle(
                settings = p1.resolve(SleepSoundSource::class, null, null),
                appStateRepository = p1.resolve(NightViewModel::class, null, null)
            )
            // The parameter named `firebaseRemoteConfig` receives the `RemoteConfigManager`
            // resolved from the scope.
            4 -> SettingsRemoteConfigDependencies(
                settings = p1.resolve(SleepSoundSource::class, null, null),
                firebaseRemoteConfig = p1.resolve(RemoteConfigManager::class, null, null)
            )
            // `soundRecordingsEnabled` is given a `PremiumEligibility` object from the scope, not
            // a plain flag.
            5 -> SoundRecordingSettings(
                settings = p1.resolve(SleepSoundSource::class, null, null),
                soundRecordingsEnabled = p1.resolve(PremiumEligibility::class, null, null)
            )
            // PaywallEvent is imported as the SleepStateProvider that the view models resolve; named
            // arguments, so the order of the lookups is free.
            6 -> PaywallEvent(
                premiumRepository = p1.resolve(PremiumStateManager::class, null, null),
                settings = p1.resolve(SleepSoundSource::class, null, null),
                sleepSessionRepository = p1.resolve(SleepSessionRepo::class, null, null),
                remoteConfigRepo = p1.resolve(UpgradeScreenProvider::class, null, null)
            )
            // Builds `YearlyTrialProductLookup`, imported under the alias
            // `GetSubscriptionUiItems`, from `PremiumStateManager` alone.
            8 -> GetSubscriptionUiItems(
               premiumRepository = p1.resolve(PremiumStateManager::class, null, null)
            )
            // Takes only `SleepSoundSource`, as does `SettingsHolder2` under id 28.
            9 -> SettingsHolder(
                appSettings = p1.resolve(SleepSoundSource::class, null, null)
            )
            // Needs an Android `Context` and the `AppDatabase` from the scope, so both must be
            // resolvable there.
            10 -> SystemLogExporter(
                context = p1.resolve(Context::class, null, null),
                settings = p1.resolve(SleepSoundSource::class, null, null),
                appDatabase = p1.resolve(AppDatabase::class, null, null)
            )
            // `InsightsStore` is in turn resolved by `BlogLinkResolver` under id 21.
            11 -> InsightsStore(
                appSettings = p1.resolve(SleepSoundSource::class, null, null),
                getInsightsUseCase = p1.resolve(InsightsDownloader::class, null, null)
            )
            // `weatherWidgetMapping` gets `WeatherWidgetMapping`, imported as `ColorScheme`, which
            // id 14 constructs with no arguments.
            12 -> DailyForecastLoader(
                weatherService = p1.resolve(WeatherForecastClient::class, null, null),
                getLocationUseCase = p1.resolve(GetLocationUseCase::class, null, null),
                weatherWidgetMapping = p1.resolve(ColorScheme::class, null, null),
                resources = p1.resolve(ResourceProvider::class, null, null)
            )
            // Combines two session sources (`SleepSessionRepository` and `SleepSessionMapper`)
            // with formatting and chart builders; id 2 resolves the result.
            13 -> LogDayDataUseCase(
                sleepSessionRepository = p1.resolve(SleepSessionRepository::class, null, null),
                chartDataProxy = p1.resolve(SleepSessionMapper::class, null, null),
                statsTextFormatter = p1.resolve(TimeTextFormatter::class, null, null),
                chartDataFactory = p1.resolve(PriraLorChartBuilder::class, null, null),
                config = p1.resolve(SleepTrackingConfig::class, null, null)
            )
            // Has no collaborators, so this branch never touches the scope.
            14 -> ColorScheme()
            // The parameter named `contentProvider` receives a `ContextHolder`.
            15 -> BackupRestorer(
                contentProvider = p1.resolve(ContextHolder::class, null, null)
            )
            // Pairs settings with `BatteryMonitor` as `batteryStateProvider`.
            16 -> PreferencesItemsUseCase(
                settings = p1.resolve(SleepSoundSource::class, null, null),
                batteryStateProvider = p1.resolve(BatteryMonitor::class, null, null)
            )
            // `fileStorageRepository` receives `ContentStorageSource`.
            17 -> InsightArticleMapper(
                fileStorageRepository = p1.resolve(ContentStorageSource::class, null, null)
            )
            // Creates the Android platform class directly. Each call yields a separate retriever,
            // which holds native resources until its holder calls `release`.
            18 -> MediaMetadataRetriever()
            // Resolving `ReferralDependencies` runs id 1's lookups too: `ReferralsRepo`,
            // `SleepSoundSource` and `PremiumStateManager`.
            19 -> PurchaseTrackingSetup(
                context = p1.resolve(Context::class, null, null),
                settings = p1.resolve(SleepSoundSource::class, null, null),
                billingDataSource = p1.resolve(BillingDataSource::class, null, null),
                referralsUseCase = p1.resolve(ReferralDependencies::class, null, null),
            )
            // `config` receives `SleepTrackingConfig`, the same type `LogDayDataUseCase` takes
            // under id 13.
            20 -> RecordingDeps(
                appStateRepository = p1.resolve(NightViewModel::class, null, null),
                settings = p1.resolve(SleepSoundSource::class, null, null),
                config = p1.resolve(SleepTrackingConfig::class, null, null)
            )
            // Its only collaborator is `InsightsStore`, which id 11 constructs.
            21 -> BlogLinkResolver(
                insightsRepository = p1.resolve(InsightsStore::class, null, null)
            )
            // `analytics` and `premiumSource` both come from the scope; nothing is built here
            // beyond `DiscoverActions` itself.
            22 -> DiscoverActions(
                analytics = p1.resolve(AnalyticsTracker::class, null, null),
                premiumSource = p1.resolve(PremiumStateManager::class, null, null)
            )
            // `config` receives `SoundFileNamer`, which id 25 constructs with no arguments.
            23 -> CsvImportDeps(
                context = p1.resolve(Context::class, null, null),
                csvReader = p1.resolve(CsvReader::class, null, null),
                config = p1.resolve(SoundFileNamer::class, null, null),
            )
            // Has no collaborators; ids 23 and 26 both resolve this type.
            25 -> SoundFileNamer()
            // Takes `SoundFileNamer` as `soundRecordingsStoreConfig` together with the Android
            // `Context`.
            26 -> RecordingStoreFactory(
                soundRecordingsStoreConfig = p1.resolve(SoundFileNamer::class, null, null),
                context = p1.resolve(Context::class, null, null)
            )
            // `recordingRepository` receives a `SnoozeRepository`.
            27 -> SessionRecordingCleaner(
                recordingRepository = p1.resolve(SnoozeRepository::class, null, null)
            )
            // Built from the same single `SleepSoundSource` as `SettingsHolder` under id 9.
            28 -> SettingsHolder2(
                settings = p1.resolve(SleepSoundSource::class, null, null)
            )
            // Resolves seven collaborators: the database, generators and builders, `CacheTokenBus`
            // as `resetCacheBridge`, and `DateFormats`. All of them must be resolvable, or this
            // branch cannot build its result.
            24 -> DemoDataSeeder(
                db = p1.resolve(AppDatabase::class, null, null),
                dataGenerator = p1.resolve(DemoSessionGenerator::class, null, null),
                renleFenRepo = p1.resolve(SleepNoteRepository::class, null, null),
                chartGenerator = p1.resolve(SleepReportBuilder::class, null, null),
                settings = p1.resolve(SleepSoundSource::class, null, null),
                resetCacheBridge = p1.resolve(CacheTokenBus::class, null, null),
                dateTimeUtils = p1.resolve(DateFormats::class, null, null)
            )
            else -> SoundRecordingsDependencies(
                soundRecordingsRepository = p1.resolve(SoundRecordingRepository::class, null, null),
                appSettings = p1.resolve(SleepSoundSource::class, null, null)
            )
        }
    }

}
