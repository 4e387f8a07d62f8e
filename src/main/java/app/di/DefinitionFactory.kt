/*
 * Builds or looks up one dependency per call, choosing it by the integer id fixed when the factory
 * is created. On each call, invoke asks the given scope for the collaborators that id needs with
 * scope.get and casts them to the expected types. It then returns the resolved object itself, a
 * DAO taken from it, or a newly constructed object. Several branches ask the scope for types that
 * other ids here construct, so one resolution can pull in others, such as 9 needing
 * PriraLorProcessor (id 5), which needs SleepTrackingConfig (id 1). Ids with no branch of their
 * own fall through to the else branch.
 */
package app.di

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.media.MediaMetadataRetriever
import com.google.android.gms.location.FusedLocationProviderClient
import com.dorbenor.app.model.database.AppDatabase
import app.audio.AudioEngine
import app.audio.LevelMeter
import app.audio.SignalGenerator
import app.alarm4.NightAudioRepo
import app.alarm4.PremiumItemsUseCase
import app.alarm4.PremiumSyncController
import app.alarm4.SoundCountRepo
import app.alarm4.ContentStorageSource
import app.core.FactsAndWisdomsRepository
import app.alarm4.AlarmHost
import app.alarm4.PremiumStateManager
import app.analytics.NotificationPermissionHelper
import app.billing2.BillingDataSource
import app.core.AppSettingsHolder
import app.core.AppSettingsHolder2
import app.core.CategoryApplier
import app.core.GetLocationUseCase
import app.core.InsightsDownloader
import app.core.NotificationChannelSetup
import app.core.AnalyticsSettingsBundle
import app.core.SettingsHolder3
import app.datetime.DateFormats
import app.date.TimeFormatter
import app.json.JsonFactory
import app.main.screen.SleepTrackingConfig
import app.platform.system.IntentHelper
import app.remoteconfig.UpgradeScreenProvider
import app.repository.SnoozeRepository
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import app.signal.PriraLorProcessor
import app.sleep.chart.SleepChartLoader
import app.sound.MetadataLoader
import app.speech.VoiceRecognizer
import app.storage.StorageHolder
import app.context.AppContextHolder
import app.util2.SharedHelpers
import analytics2.AnalyticsTracker
import app.resources.ResourceProvider
import app.repository.SettingsRepository
import device.PermissionChecker
import compression.AesCipher
import org.koin.core.parameter.ParametersHolder as Config
import org.koin.core.scope.Scope as DependencyScope
import app.core.PlayServicesUpdater
import app.audio.AudioRecorder
import app.audio.meter.ToneController
import app.hardware.AudioRoutesProvider as SoundPlayer
import app.audio.meter.ToneTestSession
import app.core.EmptyCallback
import app.alarm2.AlarmHandler
import app.core.BedtimeNotificationScheduler
import app.core.BedtimeReminderScheduler
import app.core.NotificationBuilder
import app.sleep3.NightTimeServiceLauncher
import kotlinx.coroutines.Dispatchers
import app.playback.AudioSleepProcessor
import app.playback.AudioProcessor
import app.shared.SharedFunctionFactory

/**
 * Has the shape of a two-argument definition function taking a Koin scope and a parameters holder,
 * so one class can serve many registrations that differ only in definitionId.
 */
class DefinitionFactory(val definitionId: Int) :
    Function2<DependencyScope, Config, Any> {
    /**
     * Only id 2 reads params. The result is typed Any, so callers get the concrete type by cast,
     * and every scope.get cast throws if the registered object has another type.
     */
    override fun invoke(scope: DependencyScope, params: Config): Any {
        when (definitionId) {
            2 -> {
                // Prefers an AudioProcessor passed in at the injection site. getOrNull yields null
                // when no parameter of that type was given, and the scope's AudioSleepProcessor is
                // returned instead. With an injected processor, that processor comes back; with no
                // parameters, the AudioSleepProcessor does.
                val config = params.getOrNull(AudioProcessor::class) as AudioProcessor?
                return config
                    ?: scope.get(AudioSleepProcessor::class, null, null) as AudioProcessor
            }

            3 -> {
                // Exposes the scope's SharedFunctionFactory under a two-argument function type, so
                // resolution fails with a cast error unless that object implements Function2.
                return scope.get(SharedFunctionFactory::class, null, null) as Function2<*, *, *>
            }

            0 -> {
                // Returns the registered TimeFormatter viewed as DateFormats, so one instance can
                // satisfy requests for the DateFormats type.
                return scope.get(TimeFormatter::class, null, null) as DateFormats
            }

            1 -> {
                // Takes no dependencies and builds a new instance on every call; whether it is
                // shared depends on how this definition is registered.
                return SleepTrackingConfig()
            }

            4 -> {
                // The DAO is taken from the scope's AppDatabase, so it works against that same
                // database instance.
                return (scope.get(AppDatabase::class, null, null) as AppDatabase).classificationInterestDao()
            }

            5 -> {
                val appContext =
                    scope.get(SleepTrackingConfig::class, null, null) as SleepTrackingConfig
                // The local names in this and the following branches do not match the types they
                // hold; the casts show what is actually passed.
                return PriraLorProcessor(appContext)
            }

            6 -> {
                val appContext = scope.get(AudioRecorder::class, null, null) as AudioRecorder
                val levelMeter = scope.get(SignalGenerator::class, null, null) as SignalGenerator
                val audioEngine = scope.get(AudioEngine::class, null, null) as AudioEngine
                val sleepDataRepository = scope.get(LevelMeter::class, null, null) as LevelMeter
                // Arguments are positional: recorder, signal generator, engine, then level meter,
                // and reordering them would only compile if the types still lined up.
                return ToneTestSession(appContext, levelMeter, audioEngine, sleepDataRepository)
            }

            7 -> {
                val toneTestSession =
                    scope.get(ToneTestSession::class, null, null) as ToneTestSession
                val sleepDataRepository = scope.get(LevelMeter::class, null, null) as LevelMeter
                val context = scope.get(StorageHolder::class, null, null) as StorageHolder
                // Reuses a ToneTestSession resolved through the scope, which id 6 builds.
                return ToneController(toneTestSession, sleepDataRepository, context)
            }

            8 -> {
                // Obtains the Context through SharedHelpers.resolveAndroidContext rather than the
                // direct Context lookup used by id 15.
                val context = SharedHelpers.resolveAndroidContext(scope)
                return SoundPlayer(context)
            }

            11 -> {
                return EmptyCallback()
            }

            12 -> {
                val context = SharedHelpers.resolveAndroidContext(scope)
                return NotificationChannelSetup(context)
            }

            13 -> {
                return SettingsRepository()
            }

            14 -> {
                val sleepActivityProcessor =
                    scope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                // SleepSoundSource is also read by ids 17, 18, 21, 22, 23, 26 and 27, so its
                // single registration feeds all of them.
                return SettingsHolder3(sleepActivityProcessor)
            }

            15 -> {
                // Resolves Context directly from the scope, unlike the branches that go through
                // SharedHelpers.
                val context = scope.get(Context::class, null, null) as Context
                return PermissionChecker(context)
            }

            19 -> {
                val context = SharedHelpers.resolveAndroidContext(scope)
                return AppSettingsHolder2(context)
            }

            20 -> {
                val playServices = scope.get(IntentHelper::class, null, null) as IntentHelper
                val scope2 = scope.get(BillingDataSource::class, null, null) as BillingDataSource
                val context = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                // Positional order is IntentHelper, BillingDataSource, AnalyticsTracker.
                return PlayServicesUpdater(playServices, scope2, context)
            }

            21 -> {
                // Named arguments keep this call correct even if the constructor's parameter order
                // changes.
                return CategoryApplier(
                    repo = scope.get(SoundCountRepo::class, null, null) as SoundCountRepo,
                    settings = scope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                )
            }

            22 -> {
                return AppSettingsHolder(scope.get(SleepSoundSource::class, null, null) as SleepSoundSource)
            }

            24 -> {
                val context = SharedHelpers.resolveAndroidContext(scope)
                return VoiceRecognizer(context)
            }

            25 -> {
                val fusedLocationClient =
                    scope.get(FusedLocationProviderClient::class, null, null) as FusedLocationProviderClient
                return GetLocationUseCase(fusedLocationClient)
            }

            26 -> {
                // Ids 26 and 27 build different classes from identical arguments, so both read and
                // write under the same app filesDir folder.
                return FactsAndWisdomsRepository(
                    localStorageFolder = SharedHelpers.resolveAndroidContext(scope)
                        .filesDir,
                    storage = scope.get(ContentStorageSource::class, null, null) as ContentStorageSource,
                    remoteConfig = scope.get(UpgradeScreenProvider::class, null, null) as UpgradeScreenProvider,
                    settings = scope.get(
                        SleepSoundSource::class,
                        null,
                        null
                    ) as SleepSoundSource,
                    jsonBridge = scope.get(JsonFactory::class, null, null) as JsonFactory,
                    resources = scope.get(ResourceProvider::class, null, null) as ResourceProvider
                )
            }

            27 -> {
                return InsightsDownloader(
                    localStorageFolder = SharedHelpers.resolveAndroidContext(scope)
                        .filesDir,
                    storage = scope.get(ContentStorageSource::class, null, null) as ContentStorageSource,
                    remoteConfig = scope.get(UpgradeScreenProvider::class, null, null) as UpgradeScreenProvider,
                    settings = scope.get(
                        SleepSoundSource::class,
                        null,
                        null
                    ) as SleepSoundSource,
                    jsonBridge = scope.get(JsonFactory::class, null, null) as JsonFactory,
                    resources = scope.get(ResourceProvider::class, null, null) as ResourceProvider
                )
            }

            28 -> {
                val appContext = SharedHelpers.resolveAndroidContext(scope)
                // The MediaMetadataRetriever comes from the scope rather than being created here,
                // so its lifetime follows its own registration.
                val metadataScheduler = scope.get(MediaMetadataRetriever::class, null, null) as MediaMetadataRetriever
                val resourceProvider = scope.get(ResourceProvider::class, null, null) as ResourceProvider
                return MetadataLoader(appContext, metadataScheduler, resourceProvider)
            }

            17 -> {
                val context = SharedHelpers.resolveAndroidContext(scope)
                val logger = scope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                val alarmManager = scope.get(AlarmManager::class, null, null) as AlarmManager
                val notificationScheduler =
                    scope.get(AppContextHolder::class, null, null) as AppContextHolder
                // The AlarmManager comes from the scope rather than from the Context.
                return BedtimeReminderScheduler(context, logger, alarmManager, notificationScheduler)
            }

            18 -> {
                val context = SharedHelpers.resolveAndroidContext(scope)
                val notificationScheduler =
                    scope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                val analyticsTracker =
                    scope.get(NotificationBuilder::class, null, null) as NotificationBuilder
                // Shares the scope's NotificationBuilder with AlarmHandler (id 23).
                return BedtimeNotificationScheduler(context, notificationScheduler, analyticsTracker)
            }

            23 -> {

                // Pulls eleven collaborators, including MetadataLoader (id 28). Resolving this one
                // definition therefore triggers their resolution as well, and it fails if any of
                // them is missing from the scope.
                return AlarmHandler(
                    context = SharedHelpers.resolveAndroidContext(scope),
                    alarmRepository = scope.get(AlarmHost::class, null, null) as AlarmHost,
                    settings = scope.get(SleepSoundSource::class, null, null) as SleepSoundSource,
                    permissionHelper = scope.get(
                        NotificationPermissionHelper::class,
                        null,
                        null
                    ) as NotificationPermissionHelper,
                    nightTimeServiceManager = scope.get(
                        NightTimeServiceLauncher::class,
                        null,
                        null
                    ) as NightTimeServiceLauncher,
                    analytics = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                    nightAudioRepository = scope.get(NightAudioRepo::class, null, null) as NightAudioRepo,
                    soundUiUtil = scope.get(MetadataLoader::class, null, null) as MetadataLoader,
                    soundScapeRepository = scope.get(SoundCountRepo::class, null, null) as SoundCountRepo,
                    premiumItemsRepository = scope.get(PremiumItemsUseCase::class, null, null) as PremiumItemsUseCase,
                    createNotificationUseCase = scope.get(NotificationBuilder::class, null, null) as NotificationBuilder
                )
            }

            9 -> {
                // Positional order is PriraLorProcessor, SleepSessionRepo, SnoozeRepository,
                // JsonFactory, AesCipher.
                val context = scope.get(PriraLorProcessor::class, null, null) as PriraLorProcessor
                val repo = scope.get(SleepSessionRepo::class, null, null) as SleepSessionRepo
                val datastore = scope.get(SnoozeRepository::class, null, null) as SnoozeRepository
                val logger = scope.get(JsonFactory::class, null, null) as JsonFactory
                val jsonProvider = scope.get(AesCipher::class, null, null) as AesCipher
                return SleepChartLoader(context, repo, datastore, logger, jsonProvider)
            }

            else -> {
                // Covers ids 10 and 16, which have no branch, and any id below 0 or above 28, so a
                // mistyped id quietly yields a PremiumSyncController instead of failing.
                val premiumStateManager =
                    scope.get(PremiumStateManager::class, null, null) as PremiumStateManager
                val settingsRepository =
                    scope.get(AnalyticsSettingsBundle::class, null, null) as AnalyticsSettingsBundle
                // The controller runs its work on the main dispatcher taken from Dispatchers.Main,
                // not one resolved from the scope.
                val mainDispatcher = Dispatchers.Main
                // Positional order is state manager, analytics settings bundle, then dispatcher.
                return PremiumSyncController(premiumStateManager, settingsRepository, mainDispatcher)
            }
        }
    }
}
