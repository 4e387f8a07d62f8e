/*
 * Builds one of the app's services or view models from an integer index, taking every constructor
 * argument from a dependency-injection scope. Each DefinitionDispatcher is fixed to one index when
 * it is created. Its invoke method has the same (Scope, ParametersHolder) shape as a Koin
 * definition function and switches on that index. For each argument it asks the scope for the type
 * by class, with no qualifier and no parameters, casts the result and passes it to the
 * constructor. Arguments are resolved in the order listed, so anything they depend on is created
 * first, and indices outside 0 through 29 throw IllegalArgumentException.
 */
package app.di

import app.sleep2.SleepSessionSaver
import app.core.DemoDataSeeder
import app.debug.DataImportViewModel
import app.audio2.MediaPlayerController
import app.audio.meter.ToneController
import app.ui.dailywavescape.BelmeniaViewModel
import app.callback.FaqViewModelImpl
import analytics2.AnalyticsTracker
import app.alarm4.AlarmHost
import app.alarm4.DreamEntryRepository
import app.alarm4.PelleRexRepository
import app.pellerex.PelleRexViewModel
import app.ui.onboarding.ReferralViewModel
import app.alarm4.InsightsStore
import app.alarm4.MailingListRepository
import app.alarm4.NightAudioRepo
import app.alarm4.NightViewModel
import app.alarm4.PremiumItemsUseCase
import app.alarm4.PremiumStateManager
import app.alarm4.SoundCountRepo
import app.alarm4.SoundItemsFactory
import app.alarm5.AlarmLabelFormatter
import app.alarm5.FormattingResources
import app.audio.LevelMeter
import app.audio2.AudioPlayerPool
import app.base.ContextHolder
import app.calendar2.LocalDateCache
import app.cache.reset.CacheTokenBus
import app.chart.jobs.DemoDataLoader
import app.core.AppSettingsHolder2
import app.core.AppStateHolder
import app.core.AppStateAggregator
import app.permission.ui.PermissionsViewModel
import app.core.BackupRestorer
import app.core.ClipboardWriter
import app.core.EmptyHolder
import app.core.SleepSummaryUseCase
import app.core.SystemLogExporter
import app.sleep.chart.SleepChartLoader
import app.track.TrackViewModel
import app.core.FeatureOverlayResolver
import app.core.MailingListSubscriber
import app.core.MailingPromptChecker
import app.core.PremiumEligibility
import app.core.PremiumSleepAidResolver
import app.core.RecordingSessionSaver
import app.core.RemoteConfigSettings
import app.core.ShareHelper
import app.core.SleepLogDataSource
import app.core.SleepSessionDeleter
import app.core.SessionCsvSharer
import app.ui.logoptions.LogOptionsViewModel
import app.core.SoundCardsBuilder
import app.core.SoundscapeScreenState
import app.settings2.MixerViewModel
import app.core.YearlyTrialProductLookup
import app.data.SleepNoteRepository
import app.debug2.DebugViewModel
import app.date.TimeFormatter
import app.flow.SleepSessionRepository
import app.flow2.SleepController
import app.home2.SleepStartStateMachine as SetAskMeAction
import app.home2.StartSleepSessionViewModel
import app.howtouse.HowToUseViewModel
import app.belmenia.BelmeNiaViewModel
import app.insights2.InsightsViewModel
import app.insights3.InsightArticleMapper
import app.platform.system.IntentHelper
import app.json.JsonFactory
import app.log.ui.LogViewModel
import sessionlog.LogListViewModel
import app.main.screen.MainViewModel
import app.messages.MessageDispatcher
import app.prirovel.PersonalGoalRepository
import app.recording3.RecordingFileStore
import app.referral.ReferralAlertViewModel
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.subscription.upgrade.UpgradeViewModel
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.tortavio.SoundsViewModel as CategorySoundsViewModel
import app.tortavio.LorsaZoViewModel2
import app.alarm2.AlarmHandler
import app.sleep.async.SleepSessionRepo
import app.sleep3.SleepSessionProcessor
import app.sound.MetadataLoader
import app.ui.util.IntentLauncher
import app.util.coroutine.BedtimeRepository
import app.callbacks2.ChartViewModel
import app.sleep.chartrender.PriraLorChartBuilder
import com.motionscape.belmenia.BelmeniaStyle
import com.caltevex.util.csv.CsvReader
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.ui.sounds.SoundsViewModel
import device.PermissionChecker
import org.koin.core.parameter.ParametersHolder as Config
import org.koin.core.scope.Scope as DependencyScope
import app.charts.ChartCachingRepository
import app.stats.LifetimeStatsViewModel
import app.core.SleepStateProvider
import app.discover.DiscoverActions
import app.discover.DiscoverViewModel
import app.me.MeViewModel
import app.policy.SleepSettingsHolder
import settings.SettingsViewModel
import app.alarm.sounds.SoundCategoryViewModel

/**
 * Creates the dependency whose factory is selected by [factoryIndex].
 */
class DefinitionDispatcher(val factoryIndex: Int) : (DependencyScope, Config) -> Any? {
    /**
     * Each as cast below is checked at runtime against the named class, so a scope binding of an
     * unexpected type fails with ClassCastException when this definition runs, not when the module
     * is declared.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(single: DependencyScope, config: Config): Any? = when (factoryIndex) {
        // The when branches are not in numeric order: 28 and 27 come before 29, and 18, 21, 12,
        // 22, 26 and 20 close the list. Each value appears once, so order has no effect, but
        // search by number when editing. Every branch is a run block whose last expression is the
        // returned instance. Index 0 builds UpgradeScreenProvider from the remote config manager
        // and the JSON factory.
        0 -> (run {
            // Null for both qualifier and parameters asks Koin for the default, unqualified
            // binding of the class. If none is registered, Koin throws instead of returning null,
            // so the non-null cast here only runs once a binding was found.
            val p0 = single.get(RemoteConfigManager::class, null, null) as RemoteConfigManager
            val p1 = single.get(JsonFactory::class, null, null) as JsonFactory
            UpgradeScreenProvider(p0, p1)
        })
        // Index 1 needs SoundItemsFactory, the type index 2 constructs. It is reached through the
        // scope, not by calling branch 2 directly, so the scope's own binding for that type
        // decides which instance arrives.
        1 -> (run {
            val p0 = single.get(PremiumStateManager::class, null, null) as PremiumStateManager
            val p1 = single.get(SoundItemsFactory::class, null, null) as SoundItemsFactory
            PremiumItemsUseCase(p0, p1)
        })
        // Index 2 pairs the metadata loader with the sound source to build SoundItemsFactory.
        2 -> (run {
            val p0 = single.get(MetadataLoader::class, null, null) as MetadataLoader
            val p1 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            SoundItemsFactory(p0, p1)
        })
        // Index 3 builds LifetimeStatsViewModel from the chart caching repository and the
        // analytics tracker.
        3 -> (run {
            val p0 = single.get(ChartCachingRepository::class, null, null) as ChartCachingRepository
            val p1 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            LifetimeStatsViewModel(p0, p1)
        })
        // Index 4 passes six arguments by position, so the p0 to p5 order must match
        // SettingsViewModel's parameter order. Reordering these lines changes both which type
        // lands in which slot and the order the scope resolves them.
        4 -> (run {
            val p0 = single.get(SystemLogExporter::class, null, null) as SystemLogExporter
            val p1 = single.get(IntentLauncher::class, null, null) as IntentLauncher
            val p2 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p3 = single.get(SleepSettingsHolder::class, null, null) as SleepSettingsHolder
            val p4 = single.get(MailingPromptChecker::class, null, null) as MailingPromptChecker
            val p5 = single.get(PremiumEligibility::class, null, null) as PremiumEligibility
            SettingsViewModel(p0, p1, p2, p3, p4, p5)
        })
        // Index 5 builds DebugViewModel from the sound source, the cache token bus and the
        // clipboard writer.
        5 -> (run {
            val p0 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p1 = single.get(CacheTokenBus::class, null, null) as CacheTokenBus
            val p2 = single.get(ClipboardWriter::class, null, null) as ClipboardWriter
            DebugViewModel(p0, p1, p2)
        })
        // Indices 6 and 7 take nothing from the scope. Each call to invoke constructs a new
        // object, and whether it is reused depends on how the definition is registered.
        6 -> (run {
            FaqViewModelImpl()
        })
        7 -> (run {
            HowToUseViewModel()
        })
        // Index 8 builds BelmeNiaViewModel, a different class from the BelmeniaViewModel of index
        // 16 despite the similar name.
        8 -> (run {
            val p0 = single.get(IntentHelper::class, null, null) as IntentHelper
            val p1 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p2 = single.get(PermissionChecker::class, null, null) as PermissionChecker
            BelmeNiaViewModel(p0, p1, p2)
        })
        // Index 9 builds MeViewModel from seventeen dependencies. NightViewModel among them is
        // itself taken from the scope, so it must be bound there before this branch can run.
        9 -> (run {
            val p0 = single.get(PremiumStateManager::class, null, null) as PremiumStateManager
            val p1 = single.get(InsightsStore::class, null, null) as InsightsStore
            val p2 = single.get(IntentHelper::class, null, null) as IntentHelper
            val p3 = single.get(ChartCachingRepository::class, null, null) as ChartCachingRepository
            val p4 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p5 = single.get(PelleRexRepository::class, null, null) as PelleRexRepository
            val p6 = single.get(TimeFormatter::class, null, null) as TimeFormatter
            val p7 = single.get(SleepSettingsHolder::class, null, null) as SleepSettingsHolder
            val p8 = single.get(InsightArticleMapper::class, null, null) as InsightArticleMapper
            val p9 = single.get(SleepStateProvider::class, null, null) as SleepStateProvider
            val p10 = single.get(DiscoverActions::class, null, null) as DiscoverActions
            val p11 = single.get(MailingListSubscriber::class, null, null) as MailingListSubscriber
            val p12 = single.get(MailingPromptChecker::class, null, null) as MailingPromptChecker
            val p13 = single.get(DreamEntryRepository::class, null, null) as DreamEntryRepository
            val p14 = single.get(NightViewModel::class, null, null) as NightViewModel
            val p15 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p16 = single.get(MailingListRepository::class, null, null) as MailingListRepository
            // Named arguments mean the p-variables do not need to follow the constructor's
            // declaration order. Only the name-to-variable pairing matters when adding or removing
            // a dependency.
            MeViewModel(
                premiumStateManager = p0,
                insightsStore = p1,
                intentHelper = p2,
                chartCachingRepository = p3,
                analyticsTracker = p4,
                pelleRexRepository = p5,
                timeFormatter = p6,
                sleepSettingsHolder = p7,
                insightArticleMapper = p8,
                sleepStateProvider = p9,
                discoverActions = p10,
                mailingListSubscriber = p11,
                mailingPromptChecker = p12,
                dreamEntryRepository = p13,
                nightViewModel = p14,
                sleepSoundSource = p15,
                mailingListRepository = p16
            )
        })
        // Index 10 asks the scope for the same four types that MeViewModel also uses. Both view
        // models therefore receive whatever instances the scope's bindings produce for premium
        // state, analytics, sleep state and discover actions.
        10 -> (run {
            val p0 = single.get(PremiumStateManager::class, null, null) as PremiumStateManager
            val p1 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p2 = single.get(SleepStateProvider::class, null, null) as SleepStateProvider
            val p3 = single.get(DiscoverActions::class, null, null) as DiscoverActions
            DiscoverViewModel(p0, p1, p2, p3)
        })
        // Index 11 builds InsightsViewModel from the insights store, the analytics tracker and the
        // article mapper.
        11 -> (run {
            val p0 = single.get(InsightsStore::class, null, null) as InsightsStore
            val p1 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p2 = single.get(InsightArticleMapper::class, null, null) as InsightArticleMapper
            InsightsViewModel(p0, p1, p2)
        })
        // Index 13 builds MainViewModel, which receives NightViewModel as its appStateRepository.
        13 -> (run {
            val p0 = single.get(NightViewModel::class, null, null) as NightViewModel
            val p1 = single.get(FeatureOverlayResolver::class, null, null) as FeatureOverlayResolver
            // SetAskMeAction is the import alias of SleepStartStateMachine, so the class key sent
            // to the scope here is SleepStartStateMachine.
            val p2 = single.get(SetAskMeAction::class, null, null) as SetAskMeAction
            val p3 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            // The SetAskMeAction is passed as startSleepState. The parameter name differs from the
            // type name, so match it by type when editing.
            MainViewModel(
                appStateRepository = p0,
                getMainScreenOverlay = p1,
                startSleepState = p2,
                settings = p3
            )
        })
        // Index 14 asks the scope for UpgradeScreenProvider, the type index 0 constructs, together
        // with the yearly trial product lookup.
        14 -> (run {
            val p0 = single.get(UpgradeScreenProvider::class, null, null) as UpgradeScreenProvider
            val p1 = single.get(YearlyTrialProductLookup::class, null, null) as YearlyTrialProductLookup
            UpgradeViewModel(p0, p1)
        })
        // Index 15 builds PermissionsViewModel from the aggregated app state alone.
        15 -> (run {
            val p0 = single.get(AppStateAggregator::class, null, null) as AppStateAggregator
            PermissionsViewModel(p0)
        })
        // Index 16 builds BelmeniaViewModel from thirteen dependencies whose parameter names often
        // differ from their types. LevelMeter goes to audioHelper, ToneController to
        // belmeniaManager, RemoteConfigSettings to belmeniaInAppRatingPrompt and
        // AppSettingsHolder2 to createBelmeniaImage. Match them by p-number when editing.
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
        // Index 17 builds the SoundsViewModel imported from the com.dorbenor package.
        // CategorySoundsViewModel in index 19 is the alias of a different class with the same
        // simple name.
        17 -> (run {
            // The lookup key is SleepSoundSource but the cast is to SettingsStore, so the instance
            // bound under SleepSoundSource must also be a SettingsStore or this line throws
            // ClassCastException. Index 18 relies on the same rule.
            val p0 = single.get(SleepSoundSource::class, null, null) as SettingsStore
            val p1 = single.get(SoundCardsBuilder::class, null, null) as SoundCardsBuilder
            val p2 = single.get(SoundCountRepo::class, null, null) as SoundCountRepo
            val p3 = single.get(PremiumStateManager::class, null, null) as PremiumStateManager
            SoundsViewModel(p0, p1, p2, p3)
        })
        // Index 19 builds the app.tortavio SoundsViewModel through its CategorySoundsViewModel
        // alias, passing named arguments.
        19 -> (run {
            val p0 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p1 = single.get(SoundscapeScreenState::class, null, null) as SoundscapeScreenState
            val p2 = single.get(AudioPlayerPool::class, null, null) as AudioPlayerPool
            // The starting category is resolved from the scope by its class, not from the
            // ParametersHolder. Whatever unqualified SoundCategory the scope binds becomes
            // initialCategory.
            val p3 = single.get(SoundCategory::class, null, null) as SoundCategory
            CategorySoundsViewModel(
                settings = p0,
                soundsUseCase = p1,
                audioPlayer = p2,
                initialCategory = p3
            )
        })
        // Index 23 builds LogOptionsViewModel. The session id, the delete and export use cases and
        // the log state all come from the scope.
        23 -> (run {
            // The session id is the scope's unqualified binding for Long::class. Index 25 uses the
            // same key for startTime, so within one scope both view models receive the same Long
            // value.
            val p0 = single.get(Long::class, null, null) as Long
            val p1 = single.get(SleepSessionDeleter::class, null, null) as SleepSessionDeleter
            val p2 = single.get(SessionCsvSharer::class, null, null) as SessionCsvSharer
            // SleepSessionRepo from app.sleep.async is a different type from the
            // SleepSessionRepository that index 22 resolves from app.flow. Each is looked up by
            // its own class key.
            val p3 = single.get(SleepSessionRepo::class, null, null) as SleepSessionRepo
            val p4 = single.get(LogViewModel::class, null, null) as LogViewModel
            val p5 = single.get(RecordingSessionSaver::class, null, null) as RecordingSessionSaver
            val p6 = single.get(MessageDispatcher::class, null, null) as MessageDispatcher
            val p7 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            LogOptionsViewModel(
                sessionId = p0,
                deleteSessionUseCase = p1,
                exportSessionAsCsvUseCase = p2,
                sleepSessionRepository = p3,
                logCommonStateRepository = p4,
                recalculateSession = p5,
                debugMessaging = p6,
                settings = p7
            )
        })
        // Index 24 builds StartSleepSessionViewModel with the same state machine alias as index
        // 13. AppStateHolder becomes shouldShowReferralsUseCase, AlarmLabelFormatter becomes
        // textResources and AlarmHost becomes repo.
        24 -> (run {
            val p0 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p1 = single.get(PremiumStateManager::class, null, null) as PremiumStateManager
            val p2 = single.get(SleepController::class, null, null) as SleepController
            val p3 = single.get(AppStateHolder::class, null, null) as AppStateHolder
            val p4 = single.get(SetAskMeAction::class, null, null) as SetAskMeAction
            val p5 = single.get(AlarmLabelFormatter::class, null, null) as AlarmLabelFormatter
            val p6 = single.get(AlarmHost::class, null, null) as AlarmHost
            StartSleepSessionViewModel(
                settings = p0,
                premiumRepository = p1,
                lifecycle = p2,
                shouldShowReferralsUseCase = p3,
                startSleepSessionStateMachine = p4,
                textResources = p5,
                repo = p6
            )
        })
        // Index 25 builds ChartViewModel, taking its start time from the scope's unqualified Long
        // binding described in index 23.
        25 -> (run {
            val p0 = single.get(Long::class, null, null) as Long
            val p1 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p2 = single.get(PremiumStateManager::class, null, null) as PremiumStateManager
            val p3 = single.get(PriraLorChartBuilder::class, null, null) as PriraLorChartBuilder
            val p4 = single.get(BedtimeRepository::class, null, null) as BedtimeRepository
            val p5 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            ChartViewModel(
                startTime = p0,
                settings = p1,
                premiumRepository = p2,
                sleepChartDataFactory = p3,
                chartDataRepository = p4,
                analytics = p5
            )
        })
        // Index 28 builds ReferralAlertViewModel from the same three types as index 29.
        28 -> (run {
            val p0 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p1 = single.get(ResourceProvider::class, null, null) as ResourceProvider
            val p2 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            // Arguments are passed by position with p1 first, so the resource provider fills the
            // constructor's first slot and the sound source its second. This is the reverse of the
            // order they were resolved in.
            ReferralAlertViewModel(p1, p0, p2)
        })
        // Index 27 builds PelleRexViewModel from the PelleRex repository and the time formatter,
        // the same pair MeViewModel receives.
        27 -> (run {
            val p0 = single.get(PelleRexRepository::class, null, null) as PelleRexRepository
            val p1 = single.get(TimeFormatter::class, null, null) as TimeFormatter
            PelleRexViewModel(p0, p1)
        })
        // Index 29 resolves the same types as index 28 and passes them in the same swapped order,
        // ResourceProvider then SleepSoundSource then AnalyticsTracker.
        29 -> (run {
            val p0 = single.get(SleepSoundSource::class, null, null) as SleepSoundSource
            val p1 = single.get(ResourceProvider::class, null, null) as ResourceProvider
            val p2 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            ReferralViewModel(p1, p0, p2)
        })
        // Index 18 asks the scope for PremiumItemsUseCase, the type index 1 constructs. Its
        // settings argument is subject to the SleepSoundSource-to-SettingsStore cast rule noted at
        // index 17.
        18 -> (run {
            val p0 = single.get(SleepSoundSource::class, null, null) as SettingsStore
            val p1 = single.get(FormattingResources::class, null, null) as FormattingResources
            val p2 = single.get(PremiumItemsUseCase::class, null, null) as PremiumItemsUseCase
            val p3 = single.get(PremiumStateManager::class, null, null) as PremiumStateManager
            val p4 = single.get(AudioPlayerPool::class, null, null) as AudioPlayerPool
            SoundCategoryViewModel(
                settings = p0,
                textResources = p1,
                premiumItemsRepository = p2,
                premiumRepository = p3,
                audioPlayer = p4
            )
        })
        // Index 21 builds MixerViewModel. It shares the SoundscapeScreenState and AudioPlayerPool
        // types with indices 19 and 20, so all three receive whatever the scope binds for them.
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
        // Index 12 builds DataImportViewModel. It takes AppDatabase directly from the scope along
        // with the CSV reader, the demo loader, the seeder and the backup restorer.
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
            DataImportViewModel(
                contentProvider = p0,
                csvTinyParser = p1,
                db = p2,
                demoDb = p3,
                sessionSaver = p4,
                resetCacheBridge = p5,
                settings = p6,
                selectedSessionStore = p7,
                generateRandomDataUseCase = p8,
                restoreDbUseCase = p9
            )
        })
        // Index 22 builds TrackViewModel from nineteen dependencies, the largest branch. Several
        // are wired to parameters with unrelated names, so match by p-number.
        22 -> (run {
            // useLatestSession is the scope's unqualified binding for Boolean::class. Whichever
            // Boolean that binding yields decides this flag for every TrackViewModel created from
            // the scope.
            val p0 = single.get(Boolean::class, null, null) as Boolean
            val p1 = single.get(SleepSummaryUseCase::class, null, null) as SleepSummaryUseCase
            val p2 = single.get(LogViewModel::class, null, null) as LogViewModel
            val p3 = single.get(PersonalGoalRepository::class, null, null) as PersonalGoalRepository
            val p4 = single.get(SleepSessionRepository::class, null, null) as SleepSessionRepository
            val p5 = single.get(NightViewModel::class, null, null) as NightViewModel
            val p6 = single.get(SleepChartLoader::class, null, null) as SleepChartLoader
            // EmptyHolder is passed as redeemFreeSounds. Likewise SleepNoteRepository becomes
            // renleFenRepository, DreamEntryRepository becomes dailyGoalRepository and
            // SystemLogExporter becomes sendFeedback.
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
                useLatestSession = p0,
                statsUseCase = p1,
                logCommonStateRepository = p2,
                personalisationRepository = p3,
                sleepSessionRepository = p4,
                appStateRepository = p5,
                getRalvoNexDataUseCase = p6,
                redeemFreeSounds = p7,
                renleFenRepository = p8,
                pelleRexRepository = p9,
                dailyGoalRepository = p10,
                rateIntentHelper = p11,
                sleepSessionProcessor = p12,
                sendFeedback = p13,
                analytics = p14,
                resources = p15,
                premiumRepository = p16,
                lifecycleProvider = p17,
                settings = p18
            )
        })
        // Index 26 builds LogListViewModel with LogViewModel as its commonStateRepo, the same
        // shared log state indices 22 and 23 receive.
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
        // Index 20 is the last branch before the else. Every index other than 0 through 29, for
        // example -1 or 30, falls to the else, which throws IllegalArgumentException naming the
        // index instead of returning null.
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
        else -> throw IllegalArgumentException("DefinitionDispatcher kind $factoryIndex is not built yet")
    }
}
