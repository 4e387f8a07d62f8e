/*
 * Builds objects for a Koin dependency graph: each instance of this class is one factory function,
 * and the integer passed to its constructor picks which branch of the when expression runs on
 * every invoke call. Most branches pull collaborators from the given scope by class with no
 * qualifier, so each such type must already resolve there or the lookup fails when this definition
 * runs. Android system services and resources come from the context that
 * SharedHelpers.resolveAndroidContext returns for the scope. The Firebase clients come from static
 * accessors.
 */
package app.di

import app.sleep2.SleepSessionSaver
import app.charttest.ChartSerializationTest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.alarm4.ContentStorageSource
import app.alarm4.DreamEntryRepository
import app.alarm4.NightAlarmAudio
import app.alarm4.NightAudioRepo
import app.alarm4.SleepAidAudioController
import app.alarm4.SoundCountRepo
import app.audio.LevelMeter
import app.audio2.AudioPlayerPool
import app.audio2.MediaPlayerController
import app.calendar2.LocalDateCache
import app.charts.SoundRecordingRepository
import app.core.PremiumSleepAidResolver
import app.core.SessionRecordingCleaner
import app.core.SettingsHolder2
import app.core.ShareHelper
import app.core.SleepAidStatus
import app.data.SleepNoteRepository
import app.date.TimeFormatter
import app.flow.RecordLoader
import app.flow.SleepSessionMapper
import app.flow.SleepSessionRepository
import app.json.JsonFactory
import app.main.screen.SleepTrackingConfig
import app.main.screen.SoundRecordings
import app.prirovel.PersonalGoalRepository
import app.premium.AppDatabaseDaoProvider
import app.recording.RecordingDataSource
import app.recording3.RecordingFileStore
import app.remoteconfig.UpgradeScreenProvider
import app.repository.SnoozeRepository
import app.settings.SettingsProvider
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import app.sleep3.SleepSessionProcessor
import app.renlefen.RenleFenDependencies
import app.signal.PriraLorProcessor
import app.util2.SharedHelpers
import analytics2.AnalyticsTracker
import app.location.stub.DeviceLocationClient
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.storage
import com.caltevex.util.csv.CsvReader
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.charts.CurveFitter
import compression.AesCipher
import app.scope.AppScope
import app.sound.MetadataLoader
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import referrals.ReferralsRepo
import app.resources.ResourceProvider
import theme.ThemeProvider
import app.usecase.WakeUpRepository
import app.weather.net.WeatherForecastClient
import app.core.EmptyCallback
import app.core.SleepChartLabelsBuilder
import app.time.format.TimeTextFormatter
import app.core.MonthChartDataProvider
import app.core.YearlyChartDataProvider
import androidx.compose.material3.internal.a1_2
import app.alarm4.PremiumStateManager
import app.settings.SettingsStore
import app.alarm2.AlarmHandler
import app.core.SoundRecordingsCountReporter
import app.playback.AudioProcessor
import app.sleep3.NightTimeServiceLauncher
import app.sleep3.NightTimeServiceUseCase
import analytics2.SleepStatsLogger

// Koin definition; [kind] selects which dependency this instance builds.
class ModuleDefinition2(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin calls this with the resolving scope and the parameters supplied at the lookup site.
     * Only kind 22 reads params; every other branch ignores them. The result is typed Any, so the
     * kind must match the type this definition is registered under, because nothing here checks
     * that pairing. Kinds 17 and 23 have no branch of their own, so they fall through to else like
     * any other unmatched value.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when(kind) {
        // This repo needs an AudioPlayerPool registered under MediaPlayerQualifiers.nightTrackingPlayer; an
        // unqualified pool does not satisfy it. The dispatcher is read from AppScope directly, so
        // Koin cannot swap it.
        0 -> NightAudioRepo(
            mediaPlayer = scope.get(AudioPlayerPool::class, qualifier = MediaPlayerQualifiers.nightTrackingPlayer),
            settings = scope.get(SleepSoundSource::class, null, null),
            sleepAidDurationUseCase = scope.get(PremiumSleepAidResolver::class, null, null),
            lorsaZo = scope.get(SleepAidAudioController::class, null, null),
            alarm = scope.get(NightAlarmAudio::class, null, null),
            audioHelper = scope.get(LevelMeter::class, null, null),
            soundUiUtil = scope.get(MetadataLoader::class, null, null),
            soundScapeRepository = scope.get(SoundCountRepo::class, null, null),
            scope = AppScope.ioDispatcher
        )
        // This builds the same type as kind 21, but the context comes from resolveAndroidContext
        // instead of a Context lookup in the scope.
        1 -> AudioPlayerPool(context = SharedHelpers.resolveAndroidContext(scope))
        // The string is the value of Context.ALARM_SERVICE. The as cast throws if getSystemService
        // returns null or a different type, so a missing service fails here rather than later.
        2 -> SharedHelpers.resolveAndroidContext(scope).getSystemService("alarm") as AlarmManager
        3 -> SharedHelpers.resolveAndroidContext(scope).getSystemService("notification") as NotificationManager
        // getInstance returns the process-wide default instance, so every resolution of kinds 4
        // and 5 yields that same object whatever lifetime the definition has.
        4 -> FirebaseAuth.getInstance()
        5 -> FirebaseFirestore.getInstance()
        // The store is created by a factory call, not a constructor. It needs the Android context
        // plus the upgrade-screen provider and the JSON factory resolved from the scope.
        6 -> SettingsProvider.createSettingsStore(
            context = SharedHelpers.resolveAndroidContext(scope),
            remoteConfigRepo = scope.get(UpgradeScreenProvider::class, null, null),
            jsonBridge = scope.get(JsonFactory::class, null, null)
        )
        // userId is handed over as a () -> String? built by a1_2 from the SleepSoundSource with
        // the argument 5, so ReferralsRepo receives a function to call rather than a fixed id. db
        // resolves FirebaseFirestore through the scope instead of calling getInstance directly.
        7 -> ReferralsRepo(
            userId = a1_2(scope.get(SleepSoundSource::class, null, null), 5) as () -> String?,
            settings = scope.get(SettingsStore::class, null, null),
            db = scope.get(FirebaseFirestore::class, null, null),
            premiumSource = scope.get(PremiumStateManager::class, null, null)
        )
        8 -> ShareHelper(context = SharedHelpers.resolveAndroidContext(scope))
        // Each invoke builds a fresh client. The logging interceptor is attached but set to
        // Level.NONE, so it records nothing; raising that level turns on HTTP logging for requests
        // made through this client.
        9 -> {
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
            builder.build()
        }
        // The client receives the json property of the JsonFactory, not the factory itself, plus
        // whatever OkHttpClient the scope resolves.
        10 -> WeatherForecastClient(
            okHttpClient = scope.get(OkHttpClient::class, null, null),
            json = scope.get<JsonFactory>(JsonFactory::class, null, null).json
        )
        // The fused provider's stand-in (stubs/), answering from the device's own location.
        11 -> DeviceLocationClient(SharedHelpers.resolveAndroidContext(scope))
        // Firebase.storage.reference is the root reference of the default storage bucket, so any
        // paths are resolved below that root.
        12 -> ContentStorageSource(firebaseStorage = Firebase.storage.reference)
        // Only the DAO returned by dailyGoalDao is passed in, not the provider, so the repository
        // is bound to that one DAO.
        13 -> DreamEntryRepository(
            dao = scope.get<AppDatabaseDaoProvider>(AppDatabaseDaoProvider::class, null, null).dailyGoalDao()
        )
        // No new object is made here. The scope is asked for its SoundRecordingRepository, and the
        // result is returned typed as RecordingDataSource, so one instance is exposed under a
        // second type.
        14 -> scope.get<RecordingDataSource>(SoundRecordingRepository::class, null, null)
        // The string is the value of Context.ACTIVITY_SERVICE. As with kinds 2 and 3, a null or
        // mismatched result throws at the cast.
        15 -> SharedHelpers.resolveAndroidContext(scope).getSystemService("activity") as ActivityManager
        16 -> RenleFenDependencies(
            sleepSessionRepository = scope.get(SleepSessionRepo::class, null, null),
            renleFenRepository = scope.get(SleepNoteRepository::class, null, null),
            settings = scope.get(SleepSoundSource::class, null, null),
            dateTimeUtils = scope.get(TimeFormatter::class, null, null)
        )
        // This returns the Resources of the resolved context, read at the moment this kind is
        // resolved.
        18 -> SharedHelpers.resolveAndroidContext(scope).resources
        // Nine collaborators are resolved, all unqualified. A failure in any of them stops the
        // whole builder from being created.
        19 -> SleepChartLabelsBuilder(
            getSessionChartStats = scope.get(EmptyCallback::class, null, null),
            appSettings = scope.get(SleepSoundSource::class, null, null),
            resources = scope.get(ResourceProvider::class, null, null),
            dateTimeUtils = scope.get(TimeFormatter::class, null, null),
            statsTextFormatter = scope.get(TimeTextFormatter::class, null, null),
            personalisationRepository = scope.get(PersonalGoalRepository::class, null, null),
            sleepSessionRepository = scope.get(SleepSessionRepository::class, null, null),
            chartDataRepository = scope.get(SleepSessionMapper::class, null, null),
            themeManager = scope.get(ThemeProvider::class, null, null)
        )
        // Unlike kinds 1, 8 and 11, the context here comes from the scope's own Context binding.
        20 -> MediaPlayerController(context = scope.get(Context::class, null, null))
        21 -> AudioPlayerPool(context = scope.get(Context::class, null, null))
        // This is the largest graph in this definition. Every argument except audioSleepProcessor
        // is looked up in the scope, so all eighteen other types must be registered before this
        // use case can be built.
        22 -> NightTimeServiceUseCase(
            config = scope.get(SleepTrackingConfig::class, null, null),
            soundRecordingsConfig = scope.get(SoundRecordings::class, null, null),
            alarmHandler = scope.get(AlarmHandler::class, null, null),
            settings = scope.get(SleepSoundSource::class, null, null),
            // An audio processor passed as a parameter takes precedence over the scoped one
            audioSleepProcessor = params.getOrNull<AudioProcessor>(AudioProcessor::class) ?: scope.get(AudioProcessor::class, null, null),
            nightTimeServiceManager = scope.get(NightTimeServiceLauncher::class, null, null),
            recordingRepository = scope.get(SnoozeRepository::class, null, null),
            analytics = scope.get(AnalyticsTracker::class, null, null),
            sleepSessionConstructor = scope.get(SleepSessionProcessor::class, null, null),
            sessionsRepo = scope.get(SleepSessionRepo::class, null, null),
            sleepStageProcessor = scope.get(PriraLorProcessor::class, null, null),
            dataEncryptor = scope.get(AesCipher::class, null, null),
            jsonBridge = scope.get(JsonFactory::class, null, null),
            sleepTrackingAnalytics = scope.get(SleepStatsLogger::class, null, null),
            debugAudioFileManager = scope.get(RecordingFileStore::class, null, null),
            recordingTooShort = scope.get(SettingsHolder2::class, null, null),
            discardPendingSessionRecordings = scope.get(SessionRecordingCleaner::class, null, null),
            lorsaZoDuration = scope.get(PremiumSleepAidResolver::class, null, null),
            countSoundRecordings = scope.get(SoundRecordingsCountReporter::class, null, null),
            pauseLorsaZoOnBatteryLow = scope.get(SleepAidStatus::class, null, null)
        )
        // This needs the same collaborators as kind 25 plus a LocalDateCache passed as
        // selectedSessionStore; the yearly provider takes no such store.
        24 -> MonthChartDataProvider(
            context = scope.get(Context::class, null, null),
            sleepSessionRepository = scope.get(SleepSessionRepository::class, null, null),
            selectedSessionStore = scope.get(LocalDateCache::class, null, null),
            personalisationRepository = scope.get(PersonalGoalRepository::class, null, null),
            dateTimeUtils = scope.get(TimeFormatter::class, null, null),
            renleFenProxy = scope.get(RecordLoader::class, null, null)
        )
        25 -> YearlyChartDataProvider(
            context = scope.get(Context::class, null, null),
            sleepSessionRepository = scope.get(SleepSessionRepository::class, null, null),
            personalisationRepository = scope.get(PersonalGoalRepository::class, null, null),
            renleFenProxy = scope.get(RecordLoader::class, null, null),
            dateTimeUtils = scope.get(TimeFormatter::class, null, null)
        )
        // The CsvReader name is used as a value, so every resolution returns that same object
        // rather than a new reader.
        26 -> CsvReader
        // The saver writes through the AppDatabase directly and also receives the note repository
        // and the sound settings.
        27 -> SleepSessionSaver(
            database = scope.get(AppDatabase::class, null, null),
            renleFenRepo = scope.get(SleepNoteRepository::class, null, null),
            settings = scope.get(SleepSoundSource::class, null, null)
        )
        // The JSON factory is resolved once and passed as jsonBridge. localAssetChartDataProvider
        // gets a ScopeFunction built from this same scope with the argument 0.
        28 -> {
            val json = scope.get<JsonFactory>(JsonFactory::class, null, null)
            ChartSerializationTest(jsonBridge = json, localAssetChartDataProvider = ScopeFunction(scope, 0))
        }
        else -> WakeUpRepository(curveFitter = scope.get(CurveFitter::class, null, null))
    }
}
