package app.di

import analytics2.AnalyticsTracker
import app.alarm.sounds.SoundCategoryViewModel
import app.alarm2.AlarmHandler
import app.alarm4.AlarmHost
import app.alarm4.DreamEntryRepository
import app.alarm4.PelleRexRepository
import app.alarm4.InsightsStore
import app.alarm4.MailingListRepository
import app.alarm4.NightAudioRepo
import app.alarm4.NightViewModel
import app.alarm4.PremiumItemsUseCase
import app.alarm4.PremiumStateManager
import app.alarm4.SoundItemsFactory
import app.alarm5.AlarmLabelFormatter
import app.alarm5.FormattingResources
import app.audio.LevelMeter
import app.audio.meter.ToneController
import app.audio2.AudioPlayerPool
import app.audio2.MediaPlayerController
import app.base.ContextHolder
import app.calendar2.LocalDateCache
import app.callback.FaqViewModelImpl
import app.callbacks2.ChartViewModel
import app.cache.reset.CacheTokenBus
import app.charts.ChartCachingRepository
import app.chart.jobs.DemoDataLoader
import app.core.AppSettingsHolder2
import app.core.AppStateAggregator
import app.core.AppStateHolder
import app.core.BackupRestorer
import app.core.ClipboardWriter
import app.core.DemoDataSeeder
import app.core.EmptyHolder
import app.core.MailingListSubscriber
import app.core.MailingPromptChecker
import app.core.PremiumEligibility
import app.core.PremiumSleepAidResolver
import app.core.RecordingSessionSaver
import app.core.RemoteConfigSettings
import app.core.SessionCsvSharer
import app.core.ShareHelper
import app.core.SleepLogDataSource
import app.core.SleepSessionDeleter
import app.core.SleepStateProvider
import app.core.SleepSummaryUseCase
import app.core.SoundscapeScreenState
import app.core.SystemLogExporter
import app.core.YearlyTrialProductLookup
import app.data.SleepNoteRepository
import app.date.TimeFormatter
import app.debug.DataImportViewModel
import app.debug2.DebugViewModel
import app.discover.DiscoverActions
import app.discover.DiscoverViewModel
import app.pellerex.PelleRexViewModel
import app.flow.SleepSessionRepository
import app.flow2.SleepController
import app.home2.SleepStartStateMachine as SetAskMeAction
import app.insights3.InsightArticleMapper
import app.platform.system.IntentHelper
import app.json.JsonFactory
import app.log.ui.LogViewModel
import app.me.MeViewModel
import app.messages.MessageDispatcher
import app.prirovel.PersonalGoalRepository
import app.permission.ui.PermissionsViewModel
import app.policy.SleepSettingsHolder
import app.recording3.RecordingFileStore
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.settings2.MixerViewModel
import app.sleep.async.SleepSessionRepo
import app.sleep.chart.SleepChartLoader
import app.sleep.chartrender.PriraLorChartBuilder
import app.sleep2.SleepSessionSaver
import app.sleep3.SleepSessionProcessor
import app.tortavio.LorsaZoViewModel2
import app.subscription.upgrade.UpgradeViewModel
import app.track.TrackViewModel
import app.ui.dailywavescape.BelmeniaViewModel
import app.ui.logoptions.LogOptionsViewModel
import app.ui.onboarding.ReferralViewModel
import app.ui.util.IntentLauncher
import app.util.coroutine.BedtimeRepository
import app.belmenia.BelmeNiaViewModel
import com.motionscape.belmenia.BelmeniaStyle
import com.caltevex.util.csv.CsvReader
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.database.AppDatabase
import device.PermissionChecker
import org.koin.core.parameter.ParametersHolder as Config
import org.koin.core.scope.Scope as DependencyScope
import settings.SettingsViewModel
import sessionlog.LogListViewModel

/*
 * Branches of DefinitionDispatcher whose classes are not built yet; kept out of the build (not-built.txt); move back as they
 * compile.
 */
class DefinitionDispatcherPending(val factoryIndex: Int) : (DependencyScope, Config) -> Any? {
    /**
     * Each branch resolves its arguments from single by class alone, passing null for both other
     * lookup arguments, and then calls the constructor. Nothing is cached here, so every call
     * returns a newly constructed object. The lookups run in the order written, and if one throws,
     * the later ones never run. config is passed in, but no branch reads it. The result is typed
     * Any?, so callers cast it to the type their index produces.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(single: DependencyScope, config: Config): Any? = when (factoryIndex) {
        // Indices 0 through 28 each select one type. Any other value, including a negative one or
        // one above 28, falls into the else branch and builds a ReferralViewModel rather than
        // failing. An unexpected index therefore produces a valid-looking object of the wrong
        // kind, not an exception.
        4 -> (run {
            val p0 = single.get(SystemLogExporter::class, null, null) as SystemLogExporter
            val p1 = single.get(IntentLauncher::class, null, null) as IntentLauncher
            val p2 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p3 = single.get(SleepSettingsHolder::class, null, null) as SleepSettingsHolder
            val p4 = single.get(MailingPromptChecker::class, null, null) as MailingPromptChecker
            val p5 = single.get(PremiumEligibility::class, null, null) as PremiumEligibility
            SettingsViewModel(p0, p1, p2, p3, p4, p5)
        })
        8 -> (run {
            val p0 = single.get(IntentHelper::class, null, null) as IntentHelper
            val p1 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p2 = single.get(PermissionChecker::class, null, null) as PermissionChecker
            BelmeNiaViewModel(p0, p1, p2)
        })
        12 -> (run {
            val p0 = single.get(ContextHolder::class, null, null) as ContextHolder
            val p1 = single.get(CsvReader::class, null, null) as CsvReader
            val p2 = single.get(AppDatabase::class, null, null) as AppDatabase
            val p3 = single.get(DemoDataLoader::class, null, null) as DemoDataLoader
            val p4 = single.get(SleepSessionSaver::class, null, null) as SleepSessionSaver
            val p5 = single.get(CacheTokenBus::class, null, null) as CacheTokenBus
            val p6 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p7 = single.get(LocalDateCache::class, null, null) as LocalDateCache
            val p8 = single.get(DemoDataSeeder::class, null, null) as DemoDataSeeder
            val p9 = single.get(BackupRestorer::class, null, null) as BackupRestorer
            // Only the parameter named demoDataLoaderFactory takes a DemoDataLoader, and the named
            // form keeps that pairing explicit even if the lookups above are reordered.
            DataImportViewModel(
                contextHolder = p0,
                csvTinyParser = p1,
                db = p2,
                demoDb = p3,
                debugDataImport = p4,
                resetCacheBridge = p5,
                settings = p6,
                selectedSessionStore = p7,
                generateRandomDataUseCase = p8,
                restoreDbUseCase = p9
            )
        })
        16 -> (run {
            val p0 = single.get(MediaPlayerController::class, null, null) as MediaPlayerController
            val p1 = single.get(LevelMeter::class, null, null) as LevelMeter
            val p2 = single.get(NightViewModel::class, null, null) as NightViewModel
            val p3 = single.get(ToneController::class, null, null) as ToneController
            val p4 = single.get(PermissionChecker::class, null, null) as PermissionChecker
            val p5 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p6 = single.get(RemoteConfigSettings::class, null, null) as RemoteConfigSettings
            val p7 = single.get(AppSettingsHolder2::class, null, null) as AppSettingsHolder2
            val p8 = single.get(ShareHelper::class, null, null) as ShareHelper
            val p9 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p10 = single.get(RecordingFileStore::class, null, null) as RecordingFileStore
            val p11 = single.get(FormattingResources::class, null, null) as FormattingResources
            val p12 = single.get(BelmeniaStyle::class, null, null) as BelmeniaStyle
            // The BelmeniaStyle is resolved from the scope like any service, so the style this
            // view model uses comes from the scope's binding for that type.
            BelmeniaViewModel(
                audioPlayer = p0,
                audioHelper = p1,
                appStateRepository = p2,
                belmeniaManager = p3,
                permissionStateProvider = p4,
                settings = p5,
                belmeniaInAppRatingPrompt = p6,
                createBelmeniaImage = p7,
                shareContentUseCase = p8,
                analytics = p9,
                debugAudioFileManager = p10,
                textResources = p11,
                initStyle = p12
            )
        })
        20 -> (run {
            val p0 = single.get(NightAudioRepo::class, null, null) as NightAudioRepo
            val p1 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p2 = single.get(PremiumSleepAidResolver::class, null, null) as PremiumSleepAidResolver
            val p3 = single.get(AlarmHandler::class, null, null) as AlarmHandler
            val p4 = single.get(SoundscapeScreenState::class, null, null) as SoundscapeScreenState
            val p5 = single.get(FormattingResources::class, null, null) as FormattingResources
            LorsaZoViewModel2(
                nightAudioRepository = p0,
                settings = p1,
                sleepAidDurationUseCase = p2,
                alarmHandler = p3,
                soundsUiUseCase = p4,
                textResources = p5
            )
        })
        21 -> (run {
            val p0 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p1 = single.get(SoundscapeScreenState::class, null, null) as SoundscapeScreenState
            val p2 = single.get(PremiumStateManager::class, null, null) as PremiumStateManager
            val p3 = single.get(AudioPlayerPool::class, null, null) as AudioPlayerPool
            MixerViewModel(
                settings = p0,
                soundsUiUseCase = p1,
                premiumRepository = p2,
                audioPlayer = p3
            )
        })
        22 -> (run {
            // The Boolean is found by type alone, with no qualifier, so whatever single Boolean
            // the scope yields becomes autoStart. The non-null cast unboxes it, so a null result
            // throws before TrackViewModel is built.
            val p0 = single.get(Boolean::class, null, null) as Boolean
            val p1 = single.get(SleepSummaryUseCase::class, null, null) as SleepSummaryUseCase
            val p2 = single.get(LogViewModel::class, null, null) as LogViewModel
            val p3 = single.get(PersonalGoalRepository::class, null, null) as PersonalGoalRepository
            val p4 = single.get(SleepSessionRepository::class, null, null) as SleepSessionRepository
            val p5 = single.get(NightViewModel::class, null, null) as NightViewModel
            val p6 = single.get(SleepChartLoader::class, null, null) as SleepChartLoader
            val p7 = single.get(EmptyHolder::class, null, null) as EmptyHolder
            val p8 = single.get(SleepNoteRepository::class, null, null) as SleepNoteRepository
            val p9 = single.get(PelleRexRepository::class, null, null) as PelleRexRepository
            val p10 = single.get(DreamEntryRepository::class, null, null) as DreamEntryRepository
            val p11 = single.get(IntentLauncher::class, null, null) as IntentLauncher
            val p12 = single.get(SleepSessionProcessor::class, null, null) as SleepSessionProcessor
            val p13 = single.get(SystemLogExporter::class, null, null) as SystemLogExporter
            val p14 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p15 = single.get(ResourceProvider::class, null, null) as ResourceProvider
            val p16 = single.get(PremiumStateManager::class, null, null) as PremiumStateManager
            val p17 = single.get(SleepController::class, null, null) as SleepController
            val p18 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            TrackViewModel(
                autoStart = p0,
                sleepSummaryUseCase = p1,
                logViewModel = p2,
                personalGoalRepository = p3,
                sleepSessionRepository = p4,
                nightViewModel = p5,
                sleepChartLoader = p6,
                emptyHolder = p7,
                sleepNoteRepository = p8,
                pelleRexRepository = p9,
                dreamEntryRepository = p10,
                intentLauncher = p11,
                sleepSessionProcessor = p12,
                systemLogExporter = p13,
                analyticsTracker = p14,
                resourceProvider = p15,
                premiumStateManager = p16,
                sleepController = p17,
                sleepSoundSource = p18
            )
        })
        23 -> (run {
            // The session id is resolved by type, not by name, so it is whichever Long the scope
            // hands out. A null result throws at the cast.
            val p0 = single.get(Long::class, null, null) as Long
            val p1 = single.get(SleepSessionDeleter::class, null, null) as SleepSessionDeleter
            val p2 = single.get(SessionCsvSharer::class, null, null) as SessionCsvSharer
            val p3 = single.get(SleepSessionRepo::class, null, null) as SleepSessionRepo
            val p4 = single.get(LogViewModel::class, null, null) as LogViewModel
            val p5 = single.get(RecordingSessionSaver::class, null, null) as RecordingSessionSaver
            val p6 = single.get(MessageDispatcher::class, null, null) as MessageDispatcher
            val p7 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            // sessionId takes the Long resolved above. LogOptionsViewModel and ChartViewModel
            // (index 25) both depend on it, and both read it the same way.
            LogOptionsViewModel(
                sessionId = p0,
                sleepSessionDeleter = p1,
                sessionCsvSharer = p2,
                sleepSessionRepo = p3,
                logViewModel = p4,
                recordingSessionSaver = p5,
                messageDispatcher = p6,
                sleepSoundSource = p7
            )
        })
        26 -> (run {
            val p0 = single.get(LogViewModel::class, null, null) as LogViewModel
            val p1 = single.get(SleepSessionDeleter::class, null, null) as SleepSessionDeleter
            val p2 = single.get(SleepLogDataSource::class, null, null) as SleepLogDataSource
            val p3 = single.get(PremiumStateManager::class, null, null) as PremiumStateManager
            val p4 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p5 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            LogListViewModel(
                commonStateRepo = p0,
                deleteSessionUseCase = p1,
                dataUseCase = p2,
                premiumRepository = p3,
                analytics = p4,
                settings = p5
            )
        })
    }
}
