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
        8 -> (run {
            val p0 = single.get(IntentHelper::class, null, null) as IntentHelper
            val p1 = single.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
            val p2 = single.get(PermissionChecker::class, null, null) as PermissionChecker
            BelmeNiaViewModel(p0, p1, p2)
        })
    }
}
