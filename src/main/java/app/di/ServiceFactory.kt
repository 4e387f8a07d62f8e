/*
 * Builds objects for a dependency-injection container. Each instance holds one fixed index. Each
 * call to invoke resolves that index's constructor arguments from the given Scope, with one
 * scope.get per argument in source order, and returns the new object typed as Any. Several
 * branches consume types that other branches of this class produce. The recording chain runs from
 * the store at index 4 through 3 and 2 into the processor at 0, and index 7 draws on types built
 * by 6, 16, 17, 28 and the fallback branch. The ParametersHolder argument is never read, so
 * call-site parameters reach none of these objects.
 */
package app.di

import android.app.ActivityManager
import android.content.Context
import app.alarm4.NightAlarmAudio
import app.alarm4.NightViewModel
import app.alarm4.DreamEntryRepository
import app.alarm4.PelleRexRepository
import app.alarm4.PremiumItemsUseCase
import app.alarm4.PremiumStateManager
import app.alarm4.AuthStateHolder
import app.alarm4.PremiumSyncController
import app.alarm4.MailingListRepository
import app.alarm4.SoundCountRepo
import app.alarm4.SoundItemsFactory
import app.audio.LevelMeter
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsLogger
import app.billing3.BillingScope
import app.charts.SoundRecordingRepository
import app.cache.reset.CacheTokenBus
import app.core.AppSettingsHolder
import app.core.RecordingController
import app.core.AppStateBundle
import app.core.AppStateHolder
import app.core.AnalyticsSettingsBundle
import app.core.AnonymousSignInUseCase
import app.core.ContextHolder
import app.core.CrashLogger
import app.core.FeatureOverlayResolver
import app.core.MailingPromptChecker
import app.core.NotificationChannelSetup
import app.core.PremiumSleepAidResolver
import app.core.PurchaseTrackingSetup
import app.core.RatingPromptEligibility
import app.core.RecordingLengthCheck
import app.core.RecordingSessionSaver
import app.core.RemoteConfigHolder
import app.core.RepoHelper
import app.core.ResetWhenPremiumGoneUseCase
import app.core.LogDayDataUseCase
import app.core.SleepChartLabelsBuilder
import app.core.SleepSummaryUseCase
import app.core.SettingsHolder
import app.core.SettingsHolder2
import app.core.SettingsHolder3
import app.core.SettingsRemoteConfigDependencies
import app.core.RenleFenCombiner
import app.core.SleepPromptEligibility
import app.core.SleepSessionDeleter
import app.core.SessionCsvSharer
import app.core.SoundCardsBuilder
import app.core.SoundRecordingSettings
import app.core.SoundRecordingsDependencies
import app.core.SoundRecordingsStoreFactory
import app.core.SoundscapeScreenState
import app.core.SyncHelper
import app.data.SleepNoteRepository
import app.date.TimeFormatter
import app.billing2.BillingDataSource
import app.flow2.SleepController
import app.json.JsonFactory
import app.log.ui.LogViewModel
import app.prirovel.PersonalGoalRepository
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.repository.SnoozeRepository
import app.resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope as Selection
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import app.sleep2.SleepCsvExporter
import app.sleep3.SleepSessionProcessor
import app.sound.MetadataLoader
import app.recording.SoundClassificationManager
import app.recording.SoundFileNamer
import app.recording.SoundRecordingStore
import app.recording.SoundRecordingStoreService
import app.recording.SoundRecordingsConfig
import app.recording.SoundCategoryAnalyzer
import app.recording.SoundSegmentController
import app.recording.SoundSegmentBuffer
import app.recording.SoundProcessor
import device.BatteryMonitor
import device.NotificationChannelChecker
import device.PermissionChecker
import app.alarm5.AlarmLabelFormatter
import app.alarm5.FormattingResources
import com.dorbenor.app.model.database.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.core.AppStateAggregator
import app.time.format.TimeTextFormatter
import app.sleep.chartrender.PriraLorChartBuilder
import app.core.AppInitializer
import analytics2.SleepStatsLogger
import app.core.OverlayDialogHelper
import app.core.SettingsMigration
import app.session3.SessionController

/**
 * Koin factory definitions; [factoryIndex] selects which dependency graph entry is built.
 */
class ServiceFactory(
	@JvmField val factoryIndex: Int
): Function2<Scope, ParametersHolder, Any> {
	/**
	 * Branches match by value, so their order in the source does not matter. Indexes 0 to 28 each
	 * have their own branch, and any other value, such as 29 or -1, falls to else and builds a
	 * MailingPromptChecker. Lookups are eager and sequential: if one scope.get throws because no
	 * definition matches, the later lookups never run and nothing is constructed.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): Any = when (factoryIndex) {
		0 -> {
			// SoundCategoryAnalyzer is the type index 1 builds and SoundSegmentController the type
			// index 2 builds, so producing a SoundProcessor can pull in both of those chains
			// first.
			val layerValue = scope.get<SoundCategoryAnalyzer>()
			val sessionControllerValue = scope.get<SoundSegmentController>()
			// An unqualified get<Int>() keys only on the Int type. Indexes 1 and 2 use the same
			// key, so every Int parameter in these three branches comes from the same Int
			// definition.
			val thresholdComparerValue = scope.get<Int>()
			SoundProcessor(layerValue, sessionControllerValue, thresholdComparerValue)
		}
		1 -> {
			val contextValue = scope.get<Context>()
			// The same unqualified SoundClassificationManager lookup appears in index 2, so the
			// analyzer and the segment controller receive objects from one definition.
			val soundClassificationManagerValue = scope.get<SoundClassificationManager>()
			val intToFloatValue = scope.get<Int>()
			val soundRecordingsConfigValue = scope.get<SoundRecordingsConfig>()
			SoundCategoryAnalyzer(contextValue,soundClassificationManagerValue,intToFloatValue,
				soundRecordingsConfigValue)
		}
		2 -> {
			// SoundRecordingStoreService is the type index 3 builds, and that branch in turn needs
			// the SoundRecordingStore from index 4.
			val storeServiceValue = scope.get<SoundRecordingStoreService>()
			val managerValue = scope.get<SoundClassificationManager>()
			val bufferValue = scope.get<SoundSegmentBuffer>()
			// Selection is an import alias for the coroutines CoroutineScope. This lookup and the
			// one two lines below use the same type key with no qualifier, so both constructor
			// arguments come from the same CoroutineScope definition.
			val sessionIdIfNeededValue = scope.get<Selection>()
			// The Long is resolved by type alone, like the Int below it, so any other unqualified
			// Long definition in the scope would be the one supplied.
			val getValue = scope.get<Long>()
			val hoursValue = scope.get<Int>()
			val deleteValue = scope.get<Selection>()
			SoundSegmentController(storeServiceValue, managerValue, bufferValue,
				sessionIdIfNeededValue, getValue, hoursValue, deleteValue)
		}
		3 -> {
			val storeValue = scope.get<SoundRecordingStore>()
			// The service only receives the store; building it pulls the Context and
			// SoundFileNamer lookups of index 4 when the store definition uses this factory.
			SoundRecordingStoreService(storeValue)
		}
		4 -> {
			val contextHolderValue = scope.get<Context>()
			val soundFileNamerValue = scope.get<SoundFileNamer>()
			SoundRecordingStore(contextHolderValue,soundFileNamerValue)
		}
		6 -> {
			val soundSettingsValue = scope.get<SleepSoundSource>()
			val usePremiumValue = scope.get<UpgradeScreenProvider>()
			val sleepSessionRepoValue = scope.get<SleepSessionRepo>()
			// The resulting RatingPromptEligibility is the first of the sixteen arguments that
			// index 7 resolves.
			RatingPromptEligibility(soundSettingsValue,usePremiumValue,sleepSessionRepoValue)
		}
		7 -> {
			// RatingPromptEligibility, RemoteConfigHolder, SleepPromptEligibility,
			// MailingPromptChecker and RecordingLengthCheck are also types this class builds. This
			// branch can therefore trigger indexes 6, 16, 28, the fallback and 17 when their
			// definitions use this factory.
			val ratingPromptValue = scope.get<RatingPromptEligibility>()
			val isSoundSettingsSurveyDismissedValue = scope.get<RepoHelper>()
			val configHolderValue = scope.get<RemoteConfigHolder>()
			val appSettingsHolderValue = scope.get<AppSettingsHolder>()
			val sleepPromptValue = scope.get<SleepPromptEligibility>()
			val recordConfigChangeValue = scope.get<AppStateHolder>()
			val messageFormatterValue = scope.get<SettingsHolder>()
			val appStateAggregatorValue = scope.get<AppStateBundle>()
			val remoteConfigDepsValue = scope.get<SettingsRemoteConfigDependencies>()
			val settingsValue = scope.get<SoundRecordingSettings>()
			val mailingPromptValue = scope.get<MailingPromptChecker>()
			val resolverValue = scope.get<RecordingLengthCheck>()
			val premiumManagerValue = scope.get<PremiumStateManager>()
			val componentValue = scope.get<SleepSessionRepo>()
			val sessionControllerValue = scope.get<SleepController>()
			val retentionControllerValue = scope.get<NightViewModel>()
			// The sixteen values are passed positionally in lookup order. Reordering the lookups
			// is harmless, but reordering the arguments changes which parameter receives which
			// object.
			FeatureOverlayResolver(ratingPromptValue,isSoundSettingsSurveyDismissedValue,
				configHolderValue,appSettingsHolderValue,sleepPromptValue,
				recordConfigChangeValue,messageFormatterValue,appStateAggregatorValue,
				remoteConfigDepsValue,settingsValue,mailingPromptValue,resolverValue,
				premiumManagerValue,componentValue,sessionControllerValue,
				retentionControllerValue)
		}
		8 -> {
			val resourceProviderValue = scope.get<ResourceProvider>()
			val settingsMigrationValue = scope.get<SettingsMigration>()
			val soundSettingsValue = scope.get<SleepSoundSource>()
			val channelServiceValue = scope.get<NotificationChannelSetup>()
			val checkForUnfinishedSessionValue = scope.get<CrashLogger>()
			val reminderManagerValue = scope.get<RemoteConfigManager>()
			// The billing source and the premium observer are looked up like any service, so their definitions
			// must exist in this scope or the whole initializer fails to build.
			val getRecordingsConfigValue = scope.get<BillingDataSource>()
			val storeServiceValue = scope.get<PremiumSyncController>()
			val bufferValue = scope.get<SettingsHolder3>()
			// SleepStatsLogger is the type index 23 builds and SyncHelper the type index 24
			// builds, so the initializer can indirectly resolve Context, LevelMeter,
			// NightAlarmAudio and JsonFactory as well.
			val statsLoggerValue = scope.get<SleepStatsLogger>()
			val syncServiceValue = scope.get<SyncHelper>()
			val trackerValue = scope.get<PurchaseTrackingSetup>()
			val billingTrackerValue = scope.get<AnalyticsTracker>()
			val billingServiceValue = scope.get<BillingScope>()
			val contextHolderValue = scope.get<ContextHolder>()
			val loggerValue = scope.get<SoundRecordingsDependencies>()
			val sessionIdValue = scope.get<AnonymousSignInUseCase>()
			val tokenCacheValue = scope.get<AuthStateHolder>()
			val deleterValue = scope.get<SessionController>()
			val purchaseHandlerValue = scope.get<PremiumStateManager>()
			// All twenty lookups must succeed before the initializer exists. One missing
			// definition anywhere in this list stops the whole object from being created.
			AppInitializer(resourceProviderValue,settingsMigrationValue,soundSettingsValue,
				channelServiceValue,checkForUnfinishedSessionValue,reminderManagerValue,
				getRecordingsConfigValue,storeServiceValue,bufferValue,statsLoggerValue,
				syncServiceValue,trackerValue,billingTrackerValue,billingServiceValue,
				contextHolderValue,loggerValue,sessionIdValue,tokenCacheValue,deleterValue,
				purchaseHandlerValue)
		}
		9 -> {
			val soundSettingsValue = scope.get<SleepSoundSource>()
			val accessTokenValue = scope.get<SoundItemsFactory>()
			val cleanerValue = scope.get<CacheTokenBus>()
			// SleepSoundSource is resolved here and in almost every other branch, so all of these
			// objects depend on that one definition being present in the scope.
			ResetWhenPremiumGoneUseCase(soundSettingsValue,accessTokenValue,cleanerValue)
		}
		10 -> {
			val soundSettingsValue = scope.get<SleepSoundSource>()
			val isInstrumentedValue = scope.get<PremiumItemsUseCase>()
			// The resolver built here is consumed by indexes 15 and 18.
			PremiumSleepAidResolver(soundSettingsValue,isInstrumentedValue)
		}
		11 -> {
			val sessionLoggerValue = scope.get<SoundFileNamer>()
			val cleanupServiceValue = scope.get<Context>()
			// The lookups fetch the namer first, but the constructor takes the Context first. Keep
			// this argument order when editing, because the arguments are positional.
			SoundRecordingsStoreFactory(cleanupServiceValue,sessionLoggerValue)
		}
		12 -> {
			// OverlayDialogHelper is referenced rather than constructed. Every call on this index
			// returns that same instance and touches nothing in the scope.
			OverlayDialogHelper
		}
		13 -> {
			val getMailingProviderValue = scope.get<SleepSoundSource>()
			val recordingLengthCheckValue = scope.get<AnalyticsTracker>()
			// Only two lookups are needed, so this bundle carries the shared SleepSoundSource
			// together with the AnalyticsTracker that index 8 also resolves.
			AnalyticsSettingsBundle(getMailingProviderValue,recordingLengthCheckValue)
		}
		14 -> {
			val nightAlarmAudioValue = scope.get<NotificationChannelChecker>()
			val soundRecorderValue = scope.get<BatteryMonitor>()
			val analyticsLoggerValue = scope.get<PermissionChecker>()
			val batteryMonitorValue = scope.get<NightViewModel>()
			val loggerValue = scope.get<SleepController>()
			// ActivityManager is taken from the scope rather than from a Context, so the scope
			// needs its own definition for that system service.
			val levelMeterValue = scope.get<ActivityManager>()
			AppStateAggregator(nightAlarmAudioValue,soundRecorderValue,analyticsLoggerValue,
				batteryMonitorValue,loggerValue,levelMeterValue)
		}
		15 -> {
			val getSoundSettingsValue = scope.get<SleepSoundSource>()
			val batteryMonitorValue = scope.get<PremiumSleepAidResolver>()
			val levelMeterValue = scope.get<AlarmLabelFormatter>()
			val monitorValue = scope.get<MetadataLoader>()
			val forceCleanUsersValue = scope.get<PremiumItemsUseCase>()
			val isRepoAccessDeniedValue = scope.get<SoundCountRepo>()
			// The PremiumSleepAidResolver argument comes from index 10. The same
			// PremiumItemsUseCase, SoundCountRepo and MetadataLoader types are resolved again by
			// index 18.
			SoundCardsBuilder(getSoundSettingsValue,batteryMonitorValue,levelMeterValue,
				monitorValue,forceCleanUsersValue,isRepoAccessDeniedValue)
		}
		16 -> {
			val configValue = scope.get<UpgradeScreenProvider>()
			// RemoteConfigHolder only wraps the UpgradeScreenProvider; index 7 is the branch here
			// that consumes it.
			RemoteConfigHolder(configValue)
		}
		17 -> {
			val soundSettingsValue = scope.get<SleepSoundSource>()
			val recordingRepoValue = scope.get<AppDatabase>()
			val settingsValue = scope.get<SettingsHolder2>()
			// AppDatabase is resolved directly, so this check receives the database object rather
			// than a repository wrapped around it.
			RecordingLengthCheck(soundSettingsValue,recordingRepoValue,settingsValue)
		}
		18 -> {
			val soundSettingsValue = scope.get<SleepSoundSource>()
			val isPremiumValue = scope.get<PremiumSleepAidResolver>()
			val premiumLabelValue = scope.get<FormattingResources>()
			val currentPlayingValue = scope.get<PremiumStateManager>()
			val premiumManagerValue = scope.get<PremiumItemsUseCase>()
			val repoValue = scope.get<SoundCountRepo>()
			val managerValue = scope.get<MetadataLoader>()
			// Seven lookups feed the screen state, including the resolver from index 10 and the
			// same PremiumStateManager type that indexes 7, 8 and 20 resolve.
			SoundscapeScreenState(soundSettingsValue,isPremiumValue,premiumLabelValue,
				currentPlayingValue,premiumManagerValue,repoValue,managerValue)
		}
		19 -> {
			val resourceProviderValue = scope.get<ResourceProvider>()
			val formatterValue = scope.get<TimeFormatter>()
			// The formatter built here is requested again by index 20 as TimeTextFormatter.
			TimeTextFormatter(resourceProviderValue,formatterValue)
		}
		21 -> {
			val recordingLengthFormatterValue = scope.get<AppDatabase>()
			val soundSettingsValue = scope.get<SleepSoundSource>()
			val cleanupRunnerValue = scope.get<CacheTokenBus>()
			val purgeRunnerValue = scope.get<LogViewModel>()
			val deleteSleepSessionValue = scope.get<SoundRecordingRepository>()
			// LogViewModel is resolved from the scope like any service, so a definition for it
			// must exist wherever this deleter is requested.
			SleepSessionDeleter(recordingLengthFormatterValue,soundSettingsValue,cleanupRunnerValue,
				purgeRunnerValue,deleteSleepSessionValue)
		}
		22 -> {
			val repoValue = scope.get<SleepNoteRepository>()
			val pelleRexRepositoryValue = scope.get<PelleRexRepository>()
			val repositoryValue = scope.get<DreamEntryRepository>()
			// The three repositories are passed in lookup order, matching the constructor's
			// positional parameters.
			RenleFenCombiner(repoValue,pelleRexRepositoryValue,repositoryValue)
		}
		23 -> {
			val contextHolderValue = scope.get<Context>()
			val cleanupServiceValue = scope.get<BatteryMonitor>()
			val sessionLoggerValue = scope.get<LevelMeter>()
			val analyticsLoggerValue = scope.get<AnalyticsLogger>()
			val getMailingProviderValue = scope.get<SleepSoundSource>()
			val nightAlarmAudioValue = scope.get<NightAlarmAudio>()
			val jsonFactoryValue = scope.get<JsonFactory>()
			// The seven values include LevelMeter and NightAlarmAudio, so building this logger for
			// index 8 reaches into the audio types as well.
			SleepStatsLogger(contextHolderValue,cleanupServiceValue,sessionLoggerValue,
				analyticsLoggerValue,getMailingProviderValue,nightAlarmAudioValue,
				jsonFactoryValue)
		}
		24 -> {
			// SyncHelper takes no arguments, so a new one is returned on each call without any
			// scope lookup.
			SyncHelper()
		}
		26 -> {
			val snoozeRepoValue = scope.get<SnoozeRepository>()
			val sessionIdGeneratorValue = scope.get<SleepSessionProcessor>()
			// SleepSessionProcessor is the second positional argument, after the SnoozeRepository.
			RecordingSessionSaver(snoozeRepoValue,sessionIdGeneratorValue)
		}
		27 -> {
			val getMailingProviderValue = scope.get<SleepSoundSource>()
			PriraLorChartBuilder(getMailingProviderValue)
		}
		28 -> {
			val getMailingProviderValue = scope.get<SleepSoundSource>()
			val getRetentionReminderConfigValue = scope.get<SleepSessionRepo>()
			// The resulting eligibility object is one of the inputs that index 7 resolves.
			SleepPromptEligibility(getMailingProviderValue,getRetentionReminderConfigValue)
		}
		20 -> {
			val resourceProviderValue = scope.get<ResourceProvider>()
			// LogDayDataUseCase is requested twice with no qualifier, so both parameters receive
			// objects from the same definition. SleepSummaryUseCase also gets both the
			// TimeTextFormatter built by index 19 and the TimeFormatter that index 19 wraps.
			val logDayDataUseCaseValue = scope.get<LogDayDataUseCase>()
			val timeFormatterValue = scope.get<TimeTextFormatter>()
			val sleepHookValue = scope.get<LogDayDataUseCase>()
			val repoValue = scope.get<PersonalGoalRepository>()
			val remoteConfigDepsValue = scope.get<SleepChartLabelsBuilder>()
			val labelBuilderValue = scope.get<TimeFormatter>()
			val chartLabelsUseCaseValue = scope.get<PremiumStateManager>()
			val summaryUseCaseValue = scope.get<SleepSoundSource>()
			SleepSummaryUseCase(resourceProviderValue,logDayDataUseCaseValue,timeFormatterValue,
				sleepHookValue,repoValue,remoteConfigDepsValue,labelBuilderValue,
				chartLabelsUseCaseValue,summaryUseCaseValue)
		}
		25 -> {
			val sleepSessionRepoValue = scope.get<SleepSessionRepo>()
			val sleepCsvExporterValue = scope.get<SleepCsvExporter>()
			// The sharer combines stored sessions with the exporter; both come from unqualified
			// lookups.
			SessionCsvSharer(sleepSessionRepoValue,sleepCsvExporterValue)
		}
		5 -> {
			val sleepSoundSourceValue = scope.get<SleepSoundSource>()
			// The lookup keys on the Function2 class with star projections, so the type arguments
			// of the registered function play no part in matching. Whichever unqualified Function2
			// definition the scope holds is passed through.
			val startSessionValue = scope.get<Function2<*, *, *>>()
			RecordingController(sleepSoundSourceValue,startSessionValue)
		}
		else -> {
			val resourceProviderValue = scope.get<ResourceProvider>()
			val donateSleepMessageValue = scope.get<SleepSoundSource>()
			val errorLoggerValue = scope.get<MailingListRepository>()
			// This fallback catches every index without a branch of its own, so a wrong index
			// still yields a MailingPromptChecker instead of failing.
			MailingPromptChecker(resourceProviderValue,donateSleepMessageValue,errorLoggerValue)
		}
	}
}
