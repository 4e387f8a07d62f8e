/*
 * Builds one object per call for a Koin container, where the index given at construction decides
 * which type invoke returns. Each branch casts scope to a Koin Scope and params to a
 * ParametersHolder. It gets the first constructor argument through e1.y, fetches the rest from the
 * scope by class with no qualifier or parameters, and calls the constructor. Several branches ask
 * for types that other branches build: AnonymousSignInUseCase (2) for 3, PremiumEligibility (6)
 * for 1, RecordingStorageSettings (1) for 22, SoundClassificationManager (23) for 16 and 28. A
 * wrong argument type fails at a cast and a missing definition fails at the lookup, both at run
 * time rather than at compile time.
 */
package app.di

import app.flow2.SleepController as AnalyticsTracker
import android.content.Context
import app.audio.LevelMeter
import app.audio2.AudioPlayerPool
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.protobuf.e1
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.CoroutineScope as ContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import app.main.screen.SleepTrackingConfig
import app.core.AnonymousSignInUseCase
import app.core.ClipboardWriter
import app.base.ContextHolder
import app.core.MailingListSubscriber
import app.core.PremiumEligibility
import app.core.PremiumSleepAidResolver
import app.core.RecordingStorageSettings
import app.core.RecordingStoreFactory
import app.core.SleepAidStatus
import app.core.SleepSessionDeleter
import compression.AesCipher
import app.database.ClassificationInterestDao
import app.date.TimeFormatter
import app.demo.DemoSessionGenerator
import device.BatteryMonitor
import device.NotificationChannelChecker
import device.PermissionChecker
import app.home2.SleepStartStateMachine
import app.home2.SoundMixer
import org.koin.core.scope.Scope as DependencyScope
import app.platform.system.IntentHelper
import app.json.JsonFactory
import app.alarm5.AlarmLabelFormatter
import app.ui.util.IntentLauncher
import app.analytics.NotificationPermissionHelper
import org.koin.core.parameter.ParametersHolder as Config
import app.premium.DbsRouter
import app.sleep3.SleepSessionProcessor
import app.recording.SoundClassificationManager
import app.recording.SoundFileNamer
import app.recording.SoundFrameProcessor
import app.recording.SoundProcessor
import app.charts.SoundRecordingRepository
import app.alarm4.AlarmHost
import app.alarm4.AuthStateHolder
import app.alarm4.DreamEntryRepository
import app.alarm4.PelleRexRepository
import app.alarm4.MailingListRepository
import app.alarm4.PremiumStateManager
import app.repository.SnoozeRepository
import app.alarm4.SoundCountRepo
import app.resources.ResourceProvider
import app.settings.SleepSoundSource
import app.shared.ClassificationParser as SoundModelLoader
import app.signal.PriraLorProcessor
import analytics2.AnalyticsTracker as SleepSessionRepo
import analytics2.AppsFlyerLogger as SleepSessionStore
import app.alarm4.SleepAidAudioController
import app.sound.MetadataLoader
import app.storage.StorageHolder
import app.sleep.async.SleepSessionRepo as SleepTracker
import app.analytics2.AnalyticsLogger as UserRepository
import app.usecase.WakeUpRepository
import app.core.SoundRecordingsCountReporter
import app.policy.SleepSettingsHolder
import app.playback.AudioSleepProcessor
import encoding.AudioEncoder
import motion.MotionManager
import app.audio.AudioController

/**
 * The index is the only state and never changes, so one instance always builds the same type.
 * Because both parameters are typed Any, every branch casts them before use.
 */
class InstanceFactory(@JvmField val index: Int) : Function2<Any, Any, Any> {
    /**
     * Every branch calls a constructor, so each call returns a new object and nothing is cached
     * here. The result is typed Any, so the caller must cast it to the type the branch builds.
     */
    override fun invoke(scope: Any, params: Any): Any =
        when (index) {
            11 -> {
                val dependencyScope = scope as DependencyScope
                // Every e1.y call gets the scope, a label string, params, "it" and the wanted Java
                // class, and its result is the first argument to get. Every later lookup in a
                // branch passes a KClass with a null qualifier and null parameters.
                val audioController = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", AudioController::class.java), null, null) as AudioController
                val motionManager = dependencyScope.get(MotionManager::class, null, null) as MotionManager
                val levelMeter = dependencyScope.get(LevelMeter::class, null, null) as LevelMeter
                // AnalyticsTracker here is the import alias for app.flow2.SleepController, not
                // analytics2.AnalyticsTracker.
                val analyticsTracker = dependencyScope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                val audioEncoder = dependencyScope.get(AudioEncoder::class, null, null) as AudioEncoder
                // The lookup uses the raw Function2 class, so the match is made on the erased
                // class alone and this cast never checks the type arguments.
                val function = dependencyScope.get(Function2::class, null, null) as Function2<*, *, *>
                val batteryMonitor = dependencyScope.get(BatteryMonitor::class, null, null) as BatteryMonitor
                AudioSleepProcessor(audioController, motionManager, levelMeter, analyticsTracker, audioEncoder, function, batteryMonitor)
            }
            12 -> {
                val dependencyScope = scope as DependencyScope
                // Int::class.javaObjectType is the boxed java.lang.Integer class. The value is
                // kept as Any and narrowed through Number below.
                val frameSize = dependencyScope.get<Any>(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", Int::class.javaObjectType), null, null)
                val timestamp = dependencyScope.get<Any>(Long::class, null, null)
                val soundProcessor = dependencyScope.get(SoundProcessor::class, null, null) as SoundProcessor
                (timestamp as Number).toLong()
                // Number.toInt() truncates rather than rounds, so a stored Long 2048 gives 2048
                // and a Double 1024.9 gives 1024.
                SoundFrameProcessor((frameSize as Number).toInt(), soundProcessor)
            }
            0 -> {
                val dependencyScope = scope as DependencyScope
                val context = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", Context::class.java), null, null) as Context
                // This is app.base.ContextHolder, taken from the import list.
                ContextHolder(context)
            }
            1 -> {
                val dependencyScope = scope as DependencyScope
                val sleepSoundSource = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", SleepSoundSource::class.java), null, null) as app.settings.SettingsStore
                // The app.core.ContextHolder asked for here is a separately declared type from the
                // app.base.ContextHolder that branch 0 builds.
                val contextHolder = dependencyScope.get(app.core.ContextHolder::class, null, null) as app.core.ContextHolder
                // Branch 6 builds PremiumEligibility.
                val premiumEligibility = dependencyScope.get(PremiumEligibility::class, null, null) as PremiumEligibility
                RecordingStorageSettings(sleepSoundSource, contextHolder, premiumEligibility)
            }
            2 -> {
                val dependencyScope = scope as DependencyScope
                val firebaseAuth = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", FirebaseAuth::class.java), null, null) as FirebaseAuth
                // SleepSessionRepo is the import alias for analytics2.AnalyticsTracker, which
                // branch 28 builds.
                val sleepSessionRepo = dependencyScope.get(SleepSessionRepo::class, null, null) as SleepSessionRepo
                AnonymousSignInUseCase(firebaseAuth, sleepSessionRepo)
            }
            3 -> {
                val dependencyScope = scope as DependencyScope
                // Branch 19 builds MailingListRepository.
                val mailingListRepository = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", MailingListRepository::class.java), null, null) as MailingListRepository
                // Branch 2 builds AnonymousSignInUseCase, so this branch needs that type to
                // resolve before it can finish.
                val anonymousSignInUseCase = dependencyScope.get(AnonymousSignInUseCase::class, null, null) as AnonymousSignInUseCase
                val sleepSessionRepo = dependencyScope.get(SleepSessionRepo::class, null, null) as SleepSessionRepo
                MailingListSubscriber(mailingListRepository, anonymousSignInUseCase, sleepSessionRepo)
            }
            4 -> {
                val dependencyScope = scope as DependencyScope
                // SleepTracker is the import alias for app.sleep.async.SleepSessionRepo.
                val sleepTracker = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", SleepTracker::class.java), null, null) as SleepTracker
                // Branch 16 builds SoundRecordingRepository.
                val soundRecordingRepository = dependencyScope.get(SoundRecordingRepository::class, null, null) as SoundRecordingRepository
                val sleepSessionRepo = dependencyScope.get(SleepSessionRepo::class, null, null) as SleepSessionRepo
                SoundRecordingsCountReporter(sleepTracker, soundRecordingRepository, sleepSessionRepo)
            }
            5 -> {
                val dependencyScope = scope as DependencyScope
                val resourceProvider = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", ResourceProvider::class.java), null, null) as ResourceProvider
                // Context is fetched inline by class here, while branches 0 and 10 get it through
                // e1.y.
                TimeFormatter(resourceProvider, dependencyScope.get(Context::class, null, null) as Context)
            }
            6 -> {
                val dependencyScope = scope as DependencyScope
                val premiumStateManager = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", PremiumStateManager::class.java), null, null) as PremiumStateManager
                val sleepSoundSource = dependencyScope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                // The arguments were fetched in reverse order, with PremiumStateManager first
                // through e1.y, but they are passed in constructor order with it second.
                PremiumEligibility(sleepSoundSource, premiumStateManager)
            }
            9 -> {
                // These casts keep no result, but they still throw ClassCastException on a wrong
                // argument type, so this branch checks its inputs like the others even though
                // SoundMixer takes no arguments.
                scope as DependencyScope
                params as Config
                SoundMixer()
            }
            10 -> {
                val dependencyScope = scope as DependencyScope
                val context = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", Context::class.java), null, null) as Context
                ClipboardWriter(context)
            }
            14 -> {
                val dependencyScope = scope as DependencyScope
                // From here to the end, every e1.y call passes the label "$this$single". Branches
                // 0 to 12 pass "$this$factory" instead.
                val dbsRouter = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", DbsRouter::class.java), null, null) as DbsRouter
                PelleRexRepository(dbsRouter)
            }
            15 -> {
                val dependencyScope = scope as DependencyScope
                // SleepSoundSource is also fetched directly by branches 6, 16, 22, 26, 28 and the
                // else branch.
                val sleepSoundSource = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", SleepSoundSource::class.java), null, null) as SleepSoundSource
                SleepSettingsHolder(sleepSoundSource)
            }
            16 -> {
                val dependencyScope = scope as DependencyScope
                // The seven dependencies are fetched in the same order as
                // SoundRecordingRepository's parameters, starting with ClassificationInterestDao.
                val classificationInterestDao = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", ClassificationInterestDao::class.java), null, null) as ClassificationInterestDao
                val sleepTracker = dependencyScope.get(SleepTracker::class, null, null) as SleepTracker
                // Branch 23 builds SoundClassificationManager.
                val soundClassificationManager = dependencyScope.get(SoundClassificationManager::class, null, null) as SoundClassificationManager
                val soundFileNamer = dependencyScope.get(SoundFileNamer::class, null, null) as SoundFileNamer
                val context = dependencyScope.get(Context::class, null, null) as Context
                val sleepSoundSource = dependencyScope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                val sleepSessionRepo = dependencyScope.get(SleepSessionRepo::class, null, null) as SleepSessionRepo
                SoundRecordingRepository(classificationInterestDao, sleepTracker, soundClassificationManager, soundFileNamer, context, sleepSoundSource, sleepSessionRepo)
            }
            18 -> {
                val dependencyScope = scope as DependencyScope
                val audioPlayerPool = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", AudioPlayerPool::class.java), null, null) as AudioPlayerPool
                // PremiumSleepAidResolver comes from the scope; this branch does not build it.
                val premiumSleepAidResolver = dependencyScope.get(PremiumSleepAidResolver::class, null, null) as PremiumSleepAidResolver
                // LevelMeter is also a dependency of AudioSleepProcessor in branch 11.
                val levelMeter = dependencyScope.get(LevelMeter::class, null, null) as LevelMeter
                // The fully qualified analytics2.AnalyticsTracker is the type imported elsewhere
                // as SleepSessionRepo. The AnalyticsTracker alias used in branches 11 and 28 names
                // app.flow2.SleepController instead.
                val analyticsTracker = dependencyScope.get(analytics2.AnalyticsTracker::class, null, null) as analytics2.AnalyticsTracker
                // The app-wide scope (AppScope), registered in AppModule, on the main thread that the players require.
                val coroutineScope = (dependencyScope.get(ContextProvider::class, null, null) as ContextProvider) + Dispatchers.Main
                SleepAidAudioController(audioPlayerPool, premiumSleepAidResolver, levelMeter, analyticsTracker, coroutineScope)
            }
            19 -> {
                val dependencyScope = scope as DependencyScope
                val firestore = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", FirebaseFirestore::class.java), null, null) as FirebaseFirestore
                val firebaseAuth = dependencyScope.get(FirebaseAuth::class, null, null) as FirebaseAuth
                // The FirebaseFirestore and FirebaseAuth lookups use no qualifier, so each gets
                // the scope's unnamed definition of that type.
                MailingListRepository(firestore, firebaseAuth)
            }
            20 -> {
                val dependencyScope = scope as DependencyScope
                val firebaseAuth = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", FirebaseAuth::class.java), null, null) as FirebaseAuth
                // AuthStateHolder depends only on FirebaseAuth, which comes through e1.y here,
                // while branches 2 and 19 fetch it the same way or directly.
                AuthStateHolder(firebaseAuth)
            }
            22 -> {
                val dependencyScope = scope as DependencyScope
                val premiumStateManager = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", PremiumStateManager::class.java), null, null) as PremiumStateManager
                val sleepTracker = dependencyScope.get(SleepTracker::class, null, null) as SleepTracker
                val dreamEntryRepository = dependencyScope.get(DreamEntryRepository::class, null, null) as DreamEntryRepository
                val permissionChecker = dependencyScope.get(PermissionChecker::class, null, null) as PermissionChecker
                val notificationChannelChecker = dependencyScope.get(NotificationChannelChecker::class, null, null) as NotificationChannelChecker
                val sleepSoundSource = dependencyScope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                // SleepTrackingConfig is also passed to SleepSessionProcessor in branch 26.
                val sleepTrackingConfig = dependencyScope.get(SleepTrackingConfig::class, null, null) as SleepTrackingConfig
                // Branch 1 builds RecordingStorageSettings, and that branch in turn needs
                // PremiumEligibility from branch 6.
                val recordingStorageSettings = dependencyScope.get(RecordingStorageSettings::class, null, null) as RecordingStorageSettings
                // Eight arguments are passed by position, so any change to
                // SleepStartStateMachine's parameter list must be made in this call too.
                SleepStartStateMachine(premiumStateManager, sleepTracker, dreamEntryRepository, permissionChecker, notificationChannelChecker, sleepSoundSource, sleepTrackingConfig, recordingStorageSettings)
            }
            23 -> {
                val dependencyScope = scope as DependencyScope
                val context = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", Context::class.java), null, null) as Context
                // SoundModelLoader is the import alias for app.shared.ClassificationParser.
                val soundModelLoader = dependencyScope.get(SoundModelLoader::class, null, null) as SoundModelLoader
                SoundClassificationManager(context, soundModelLoader)
            }
            25 -> {
                val dependencyScope = scope as DependencyScope
                val context = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", Context::class.java), null, null) as Context
                val intentHelper = dependencyScope.get(IntentHelper::class, null, null) as IntentHelper
                // This is analytics2.AnalyticsTracker, under the SleepSessionRepo alias.
                val sleepSessionRepo = dependencyScope.get(SleepSessionRepo::class, null, null) as SleepSessionRepo
                NotificationPermissionHelper(context, intentHelper, sleepSessionRepo)
            }
            26 -> {
                val dependencyScope = scope as DependencyScope
                val jsonFactory = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", JsonFactory::class.java), null, null) as JsonFactory
                val aesCipher = dependencyScope.get(AesCipher::class, null, null) as AesCipher
                val sleepTracker = dependencyScope.get(SleepTracker::class, null, null) as SleepTracker
                // The local name does not match the value, which is the
                // app.repository.AlarmDeleter fetched here. Only the argument position decides
                // which parameter receives it.
                val classificationInterestDao = dependencyScope.get(app.repository.AlarmDeleter::class, null, null) as app.repository.AlarmDeleter
                val priraLorProcessor = dependencyScope.get(PriraLorProcessor::class, null, null) as PriraLorProcessor
                // This holds an app.util.coroutine.BedtimeRepository, whatever the local name
                // says.
                val demoSessionGenerator = dependencyScope.get(app.util.coroutine.BedtimeRepository::class, null, null) as app.util.coroutine.BedtimeRepository
                val sleepSoundSource = dependencyScope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                // This holds a SnoozeRepository.
                val soundEventDao = dependencyScope.get(SnoozeRepository::class, null, null) as SnoozeRepository
                val wakeUpRepository = dependencyScope.get(WakeUpRepository::class, null, null) as WakeUpRepository
                val dreamEntryRepository = dependencyScope.get(DreamEntryRepository::class, null, null) as DreamEntryRepository
                // Branch 14 builds PelleRexRepository.
                val pelleRexRepository = dependencyScope.get(PelleRexRepository::class, null, null) as PelleRexRepository
                // This holds a SleepSessionDeleter.
                val recordingStoreFactory = dependencyScope.get(SleepSessionDeleter::class, null, null) as SleepSessionDeleter
                val sleepTrackingConfig = dependencyScope.get(SleepTrackingConfig::class, null, null) as SleepTrackingConfig
                // Thirteen arguments are passed by position, so adding or reordering
                // SleepSessionProcessor parameters means editing this call to match.
                SleepSessionProcessor(jsonFactory, aesCipher, sleepTracker, classificationInterestDao, priraLorProcessor, demoSessionGenerator, sleepSoundSource, soundEventDao, wakeUpRepository, dreamEntryRepository, pelleRexRepository, recordingStoreFactory, sleepTrackingConfig)
            }
            27 -> {
                val dependencyScope = scope as DependencyScope
                val context = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", Context::class.java), null, null) as Context
                val intentHelper = dependencyScope.get(IntentHelper::class, null, null) as IntentHelper
                // IntentLauncher gets the same IntentHelper type that NotificationPermissionHelper
                // receives in branch 25.
                IntentLauncher(context, intentHelper)
            }
            28 -> {
                val dependencyScope = scope as DependencyScope
                // UserRepository is the import alias for app.analytics2.AnalyticsLogger, and
                // SleepSessionStore aliases the logger class imported from analytics2.
                val userRepository = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", UserRepository::class.java), null, null) as UserRepository
                val sleepSessionStore = dependencyScope.get(SleepSessionStore::class, null, null) as SleepSessionStore
                val sleepTracker = dependencyScope.get(SleepTracker::class, null, null) as SleepTracker
                val sleepSoundSource = dependencyScope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                val database = dependencyScope.get(AppDatabase::class, null, null) as AppDatabase
                // AnalyticsTracker again means app.flow2.SleepController.
                val analyticsTracker = dependencyScope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                val batteryMonitor = dependencyScope.get(BatteryMonitor::class, null, null) as BatteryMonitor
                // Branch 23 builds SoundClassificationManager, which branch 16 also uses.
                val soundClassificationManager = dependencyScope.get(SoundClassificationManager::class, null, null) as SoundClassificationManager
                val context = dependencyScope.get(Context::class, null, null) as Context
                // Through the import alias, this constructs analytics2.AnalyticsTracker, the type
                // that branches 2, 3, 4, 16, 18 and 25 request.
                SleepSessionRepo(userRepository, sleepSessionStore, sleepTracker, sleepSoundSource, database, analyticsTracker, batteryMonitor, soundClassificationManager, context)
            }
            else -> {
                // This branch serves every index that has no case of its own, so an unlisted index
                // such as 7 or 29 also returns an AlarmLabelFormatter.
                val dependencyScope = scope as DependencyScope
                val resourceProvider = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", ResourceProvider::class.java), null, null) as ResourceProvider
                // This holds the TimeFormatter that branch 5 builds, whatever the local name says.
                val alarmSoundProvider = dependencyScope.get(TimeFormatter::class, null, null) as TimeFormatter
                val sleepSoundSource = dependencyScope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                val alarmHost = dependencyScope.get(AlarmHost::class, null, null) as AlarmHost
                // This holds a SoundCountRepo, not a SnoozeRepository.
                val snoozeRepository = dependencyScope.get(SoundCountRepo::class, null, null) as SoundCountRepo
                val metadataLoader = dependencyScope.get(MetadataLoader::class, null, null) as MetadataLoader
                // Six dependencies, passed in constructor order.
                AlarmLabelFormatter(resourceProvider, alarmSoundProvider, sleepSoundSource, alarmHost, snoozeRepository, metadataLoader)
            }
        }
}
