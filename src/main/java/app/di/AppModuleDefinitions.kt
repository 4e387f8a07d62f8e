/*
 * Registers the branches of the app's definition classes in a Koin module, choosing single,
 * factory or viewModel for each built type. Each private helper turns a branch function taking a
 * Scope and a ParametersHolder into a Koin definition. The helper passes in the resolving scope
 * and the caller's parameters, then casts the result to the registered type. javaDefinition adapts
 * the Java ViewModelFactory by wrapping both values in DependencyScope and Config before each
 * call. AppModule.module calls appDefinitions, which declares these entries plus a few built
 * inline, and no lambda here runs until Koin resolves its type.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.params.Config
import app.scope.DependencyScope
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind

/*
 * The registrations of AppModule: each definition class of app/di, app/app/di and calibration/ builds the class of
 * each of its branches, registered here as the code implies (view models with viewModel, the classes that take
 * caller values with factory, the rest as singles; the two "scoped" branches of ViewModelFactory are singles, as
 * the tree opens no scope). The classes that the definitions resolve and no branch builds are in AppModule itself.
 * AppModule.module calls appDefinitions(). The kinds whose classes are not built yet wait in
 * AppModuleDefinitionsPending.kt.
 */

/** One branch of a definition class, registered as a single. */
private inline fun <reified T> Module.singleBy(
    noinline definition: (Scope, ParametersHolder) -> Any?,
    qualifier: Qualifier? = null,
) = single<T>(qualifier) { definition(this, it) as T }

/** One branch of a definition class that takes caller values, registered as a factory. */
private inline fun <reified T> Module.factoryBy(noinline definition: (Scope, ParametersHolder) -> Any?) =
    factory<T> { definition(this, it) as T }

/** One branch of a definition class that builds a view model. */
private inline fun <reified T : ViewModel> Module.viewModelBy(noinline definition: (Scope, ParametersHolder) -> Any?) =
    viewModel<T> { definition(this, it) as T }

/** A branch of the Java ViewModelFactory, which takes the scope and parameters under the names it casts to. */
private fun javaDefinition(index: Int): (Scope, ParametersHolder) -> Any? =
    { scope, parameters -> ViewModelFactory(index).invoke(DependencyScope(scope), Config(parameters)) }

/**
 * Each line pairs a type with a branch index. Because singleBy, factoryBy and viewModelBy cast
 * with a reified type, an index whose branch builds some other class throws ClassCastException at
 * the first get of that type, not when the module loads.
 */
fun Module.appDefinitions() {
    // DefinitionDispatcher
    singleBy<app.remoteconfig.UpgradeScreenProvider>(DefinitionDispatcher(0))
    // As singles, this branch and the next run once, on the first get. Every later get anywhere in
    // the app returns that same object.
    singleBy<app.alarm4.PremiumItemsUseCase>(DefinitionDispatcher(1))
    singleBy<app.alarm4.SoundItemsFactory>(DefinitionDispatcher(2))
    // From here on, the DefinitionDispatcher branches are view models. Koin's viewModel keeps one
    // instance per ViewModelStoreOwner, so it survives a configuration change but not the owner's
    // end.
    viewModelBy<app.stats.LifetimeStatsViewModel>(DefinitionDispatcher(3))
    viewModelBy<settings.SettingsViewModel>(DefinitionDispatcher(4))
    viewModelBy<app.debug2.DebugViewModel>(DefinitionDispatcher(5))
    // The remote-config viewer (RemoteConfigFragment): its context and the app's remote config.
    viewModel { app.ui.screens.SettingsViewModel(get(), get()) }
    viewModelBy<app.callback.FaqViewModelImpl>(DefinitionDispatcher(6))
    viewModelBy<app.howtouse.HowToUseViewModel>(DefinitionDispatcher(7))
    viewModelBy<app.belmenia.BelmeNiaViewModel>(DefinitionDispatcher(8))
    // The indices need not be in ascending order, because each line names its branch. Koin builds
    // on the first get rather than in declaration order, so 15 and 20 before 9 changes nothing.
    viewModelBy<app.permission.ui.PermissionsViewModel>(DefinitionDispatcher(15))
    viewModelBy<app.tortavio.LorsaZoViewModel2>(DefinitionDispatcher(20))
    viewModelBy<app.me.MeViewModel>(DefinitionDispatcher(9))
    viewModelBy<app.discover.DiscoverViewModel>(DefinitionDispatcher(10))
    viewModelBy<app.insights2.InsightsViewModel>(DefinitionDispatcher(11))
    // MainViewModel uses index 13, while index 12 is registered further down as
    // DataImportViewModel; each index must stay tied to the class its branch returns.
    viewModelBy<app.main.screen.MainViewModel>(DefinitionDispatcher(13))
    viewModelBy<app.subscription.upgrade.UpgradeViewModel>(DefinitionDispatcher(14))
    viewModelBy<app.ui.dailywavescape.BelmeniaViewModel>(DefinitionDispatcher(16))
    viewModelBy<com.dorbenor.app.ui.sounds.SoundsViewModel>(DefinitionDispatcher(17))
    viewModelBy<app.alarm.sounds.SoundCategoryViewModel>(DefinitionDispatcher(18))
    viewModelBy<app.tortavio.SoundsViewModel>(DefinitionDispatcher(19))
    viewModelBy<app.settings2.MixerViewModel>(DefinitionDispatcher(21))
    // Index 28 gives ReferralAlertViewModel and 29 gives the onboarding ReferralViewModel. Koin
    // keys them by full class, so the similar names don't collide.
    viewModelBy<app.referral.ReferralAlertViewModel>(DefinitionDispatcher(28))
    viewModelBy<app.home2.StartSleepSessionViewModel>(DefinitionDispatcher(24))
    viewModelBy<app.callbacks2.ChartViewModel>(DefinitionDispatcher(25))
    viewModelBy<app.ui.logoptions.LogOptionsViewModel>(DefinitionDispatcher(23))
    viewModelBy<app.pellerex.PelleRexViewModel>(DefinitionDispatcher(27))
    viewModelBy<app.ui.onboarding.ReferralViewModel>(DefinitionDispatcher(29))
    // Koin keys on the full class, so the several LogViewModel classes of other packages in this
    // file each get their own definition.
    viewModelBy<sessionlog.LogListViewModel>(DefinitionDispatcher(26))

    // DefinitionFactory
    singleBy<app.datetime.DateFormats>(DefinitionFactory(0))
    // From here, DefinitionFactory branches are shared singles, except for the AudioProcessor
    // factory below.
    singleBy<app.main.screen.SleepTrackingConfig>(DefinitionFactory(1))
    singleBy<app.database.ClassificationInterestDao>(DefinitionFactory(4))
    singleBy<app.signal.PriraLorProcessor>(DefinitionFactory(5))
    // Generics are erased, so this single is keyed on Function2 alone. Any get<Function2<...>>()
    // resolves to it whatever the type arguments, and a second unqualified Function2 definition
    // would compete for the same key.
    singleBy<kotlin.Function2<*, *, *>>(DefinitionFactory(3))
    // As a factory, branch 2 runs again on every get and receives that call's parameters. Each
    // caller therefore gets its own AudioProcessor and can hand it values with parametersOf.
    factoryBy<app.playback.AudioProcessor>(DefinitionFactory(2))
    singleBy<app.audio.meter.ToneTestSession>(DefinitionFactory(6))
    // ToneController is a single, so the StorageHolder it resolves is looked up once, when it is
    // built. The holder's lambda still reads toneFrequency each time it is called, so later
    // changes to the setting reach it.
    singleBy<app.audio.meter.ToneController>(DefinitionFactory(7))
    singleBy<app.hardware.AudioRoutesProvider>(DefinitionFactory(8))
    // The tone controller reads the stored tone frequency through it.
    single<app.storage.StorageHolder> { val settings = get<app.settings.SleepSoundSource>() as app.settings.SettingsStore; app.storage.StorageHolder { settings.toneFrequency } }
    // Index 11 follows 8 here; the line order in this block has no bearing on which branch builds
    // which type.
    singleBy<app.core.EmptyCallback>(DefinitionFactory(11))
    singleBy<app.core.FactsAndWisdomsRepository>(DefinitionFactory(26))
    singleBy<app.core.NotificationChannelSetup>(DefinitionFactory(12))
    singleBy<app.repository.SettingsRepository>(DefinitionFactory(13))
    singleBy<app.core.SettingsHolder3>(DefinitionFactory(14))
    singleBy<device.PermissionChecker>(DefinitionFactory(15))
    singleBy<app.core.BedtimeReminderScheduler>(DefinitionFactory(17))
    // BedtimeReminderScheduler and BedtimeNotificationScheduler come from different branches, 17
    // and 18, so they are separate singles with separate keys.
    singleBy<app.core.BedtimeNotificationScheduler>(DefinitionFactory(18))
    singleBy<app.core.AppSettingsHolder2>(DefinitionFactory(19))
    // The Belmenia tab's rating-prompt counters: the stored settings and the remote config.
    single { app.core.RemoteConfigSettings(get<app.settings.SleepSoundSource>() as app.settings.SettingsStore, get()) }
    // RemoteConfigSettings, declared just above, casts the SleepSoundSource it resolves to
    // SettingsStore. That cast only holds while the SettingsStore single further down is also
    // bound to SleepSoundSource.
    singleBy<app.core.PlayServicesUpdater>(DefinitionFactory(20))
    singleBy<app.core.CategoryApplier>(DefinitionFactory(21))
    singleBy<app.core.AppSettingsHolder>(DefinitionFactory(22))
    singleBy<app.alarm2.AlarmHandler>(DefinitionFactory(23))
    singleBy<app.speech.VoiceRecognizer>(DefinitionFactory(24))
    singleBy<app.core.GetLocationUseCase>(DefinitionFactory(25))
    singleBy<app.core.InsightsDownloader>(DefinitionFactory(27))
    singleBy<app.sound.MetadataLoader>(DefinitionFactory(28))
    // Index 29 ends the DefinitionFactory block; the branches for DefinitionFactory 9 and 26
    // appear out of sequence elsewhere.
    singleBy<app.alarm4.PremiumSyncController>(DefinitionFactory(29))

    // DefinitionFactory2
    viewModelBy<app.insights.InsightArticleViewModel>(DefinitionFactory2(0))
    // The calibration screen shows its start errors through it.
    single<app.messages.MessageDispatcher> { app.messages.MessageDispatcher(get<android.content.Context>()) }
    // CalibrationViewModel is a view model, yet the MessageDispatcher it uses is a single. Every
    // calibration screen instance therefore shares one dispatcher.
    viewModelBy<calibration.CalibrationViewModel>(DefinitionFactory2(1))
    viewModelBy<app.screens.SoundCheckViewModel>(DefinitionFactory2(2))
    viewModelBy<app.sleep.soundcheck.SoundCheckViewModel>(DefinitionFactory2(3))
    viewModelBy<app.bedtime.reminder.ReminderEditorViewModel>(DefinitionFactory2(4))
    viewModelBy<app.subscription.SuccessViewModel>(DefinitionFactory2(5))
    viewModelBy<app.upgrade.UpgradeViewModel>(DefinitionFactory2(6))
    viewModelBy<app.paywall.PaywallViewModel>(DefinitionFactory2(7))
    viewModelBy<app.lorsazo.SoundsViewModel>(DefinitionFactory2(8))
    viewModelBy<app.lambda2.SoundscapeMixerViewModel>(DefinitionFactory2(11))
    // Branches 9 and 10 of DefinitionFactory2 sit among view models but are singles. CrashLogger
    // and SleepSessionRepo are shared app-wide rather than made per screen.
    singleBy<app.core.CrashLogger>(DefinitionFactory2(9))
    singleBy<app.sleep.async.SleepSessionRepo>(DefinitionFactory2(10))
    viewModelBy<app.ui.flow.SessionViewModel>(DefinitionFactory2(12))
    viewModelBy<app.sleepsession.SessionDeleteViewModel>(DefinitionFactory2(13))
    viewModelBy<app.lanrilin.PelleRexViewModel>(DefinitionFactory2(14))
    viewModelBy<alert.FeatureAlertViewModel>(DefinitionFactory2(15))
    viewModelBy<com.dorbenor.app.ui.permission.mic.MicPermissionViewModel>(DefinitionFactory2(16))
    viewModelBy<app.speech2.SpeechGoalViewModel>(DefinitionFactory2(17))
    singleBy<app.prirovel.PersonalGoalRepository>(DefinitionFactory2(18))
    singleBy<app.core.BillingConfig>(DefinitionFactory2(19))
    // NightTimeServiceLauncher is one shared object, while the NightTimeServiceUseCase of
    // ModuleDefinition2 22 is a factory, so each get of the use case yields a new one.
    singleBy<app.sleep3.NightTimeServiceLauncher>(DefinitionFactory2(20))
    singleBy<app.flow.SleepSessionRepository>(DefinitionFactory2(21))
    singleBy<app.json.JsonFactory>(DefinitionFactory2(22))
    singleBy<app.premium.ApiClient>(DefinitionFactory2(23))
    // As a single, one AesCipher instance is handed to every consumer that resolves it.
    singleBy<compression.AesCipher>(DefinitionFactory2(24))
    singleBy<app.repository.SnoozeRepository>(DefinitionFactory2(25))
    singleBy<app.util.coroutine.BedtimeRepository>(DefinitionFactory2(26))
    singleBy<app.repository.AlarmDeleter>(DefinitionFactory2(27))
    singleBy<app.billing2.BillingDataSource>(DefinitionFactory2(28))
    singleBy<app.flow.SleepSessionMapper>(DefinitionFactory2(29))

    // DefinitionLambda
    singleBy<app.core.RepoHelper>(DefinitionLambda(0))
    // DefinitionLambda branches are all singles. Two of them also serve a second type through
    // bind.
    singleBy<app.remoteconfig.RemoteConfigManager>(DefinitionLambda(1))
    singleBy<app.analytics2.AnalyticsLogger>(DefinitionLambda(2))
    singleBy<analytics2.AppsFlyerLogger>(DefinitionLambda(3))
    singleBy<app.coroutine.WidgetOrderRepository>(DefinitionLambda(4))
    singleBy<app.premium.AppDatabaseDaoProvider>(DefinitionLambda(5))
    singleBy<app.sleep2.SleepCsvExporter>(DefinitionLambda(6))
    singleBy<app.calendar2.LocalDateCache>(DefinitionLambda(8))
    // With bind, get<AlarmHost>() returns this very AlarmSettingsStore instance, not a second
    // object built by the branch.
    singleBy<app.alarm4.AlarmSettingsStore>(DefinitionLambda(9)) bind app.alarm4.AlarmHost::class
    // Likewise, get<LevelMeter>() yields the same AndroidVolumeController single.
    singleBy<app.audio.AndroidVolumeController>(DefinitionLambda(10)) bind app.audio.LevelMeter::class
    singleBy<app.core.InAppReviewRequester>(DefinitionLambda(11))

    // FactoryFunction
    singleBy<app.core.AppStateHolder>(FactoryFunction(0))
    singleBy<app.core.ReferralDependencies>(FactoryFunction(1))
    singleBy<app.core.SleepLogDataSource>(FactoryFunction(2))
    singleBy<app.core.AppStateBundle>(FactoryFunction(3))
    singleBy<app.core.SettingsRemoteConfigDependencies>(FactoryFunction(4))
    singleBy<app.core.SoundRecordingSettings>(FactoryFunction(5))
    singleBy<app.core.SleepStateProvider>(FactoryFunction(6))
    singleBy<app.core.YearlyTrialProductLookup>(FactoryFunction(8))
    singleBy<app.core.SettingsHolder>(FactoryFunction(9))
    singleBy<app.core.SystemLogExporter>(FactoryFunction(10))
    singleBy<app.alarm4.InsightsStore>(FactoryFunction(11))
    singleBy<app.core.DailyForecastLoader>(FactoryFunction(12))
    singleBy<app.core.LogDayDataUseCase>(FactoryFunction(13))
    singleBy<app.color.WeatherWidgetMapping>(FactoryFunction(14))
    singleBy<app.core.BackupRestorer>(FactoryFunction(15))
    // A DefinitionDispatcher branch placed among the FactoryFunction lines. Only the dispatcher
    // class and index decide what is built; the placement does not.
    viewModelBy<app.debug.DataImportViewModel>(DefinitionDispatcher(12))
    singleBy<app.core.DemoDataSeeder>(FactoryFunction(24))
    // Branches 27 and 28 of ModuleDefinition2 are declared here rather than in that class's block;
    // they resolve like any other single.
    singleBy<app.sleep2.SleepSessionSaver>(ModuleDefinition2(27))
    singleBy<app.charttest.ChartSerializationTest>(ModuleDefinition2(28))
    singleBy<app.profile.preferences.PreferencesItemsUseCase>(FactoryFunction(16))
    singleBy<app.insights3.InsightArticleMapper>(FactoryFunction(17))
    // A factory, so every get builds a new MediaMetadataRetriever and no two callers share one.
    factoryBy<android.media.MediaMetadataRetriever>(FactoryFunction(18))
    singleBy<app.core.PurchaseTrackingSetup>(FactoryFunction(19))
    singleBy<app.core.RecordingDeps>(FactoryFunction(20))
    singleBy<app.core.BlogLinkResolver>(FactoryFunction(21))
    singleBy<app.discover.DiscoverActions>(FactoryFunction(22))
    singleBy<app.core.CsvImportDeps>(FactoryFunction(23))
    singleBy<app.recording.SoundFileNamer>(FactoryFunction(25))
    singleBy<app.core.RecordingStoreFactory>(FactoryFunction(26))
    singleBy<app.core.SessionRecordingCleaner>(FactoryFunction(27))
    singleBy<app.core.SettingsHolder2>(FactoryFunction(28))
    singleBy<app.core.SoundRecordingsDependencies>(FactoryFunction(29))

    // ModuleDefinition
    singleBy<device.BatteryMonitor>(ModuleDefinition(2))
    singleBy<com.dorbenor.charts.CurveFitter>(ModuleDefinition(3))
    // bind lets get<AudioEngine>() return this same AndroidTonePlayer.
    singleBy<app.audio.AndroidTonePlayer>(ModuleDefinition(4)) bind app.audio.AudioEngine::class
    singleBy<app.core.NotificationBuilder>(ModuleDefinition(5))
    singleBy<app.audio.SignalGenerator>(ModuleDefinition(6))
    singleBy<app.audio.AudioRecorder>(ModuleDefinition(7))
    singleBy<device.NotificationChannelChecker>(ModuleDefinition(9))
    singleBy<app.flow2.SleepController>(ModuleDefinition(10))
    // get<AudioController>() returns this RecordingSession instance, so state set through either
    // type is shared.
    singleBy<app.audio.RecordingSession>(ModuleDefinition(13)) bind app.audio.AudioController::class
    singleBy<app.platform.system.IntentHelper>(ModuleDefinition(14))
    singleBy<app.core.SettingsMigration>(ModuleDefinition(16))
    singleBy<app.recording3.RecordingFileStore>(ModuleDefinition(18))
    // RandomRange is a single, so every consumer draws from one shared instance.
    singleBy<randomrange.RandomRange>(ModuleDefinition(24))
    singleBy<ui.AppDependencies>(ModuleDefinition(25))
    singleBy<app.core.StatsLoader>(ModuleDefinition(27))

    // ModuleDefinition2
    singleBy<app.alarm4.NightAudioRepo>(ModuleDefinition2(0))
    // This AudioPlayerPool is keyed by the nightTrackingPlayer qualifier. The unqualified one of
    // branch 21 is a separate instance: get<AudioPlayerPool>() returns branch 21's, and only a
    // request naming the qualifier gets this one.
    singleBy<app.audio2.AudioPlayerPool>(ModuleDefinition2(1), MediaPlayerQualifiers.nightTrackingPlayer)
    singleBy<android.app.AlarmManager>(ModuleDefinition2(2))
    singleBy<android.app.NotificationManager>(ModuleDefinition2(3))
    singleBy<com.google.firebase.auth.FirebaseAuth>(ModuleDefinition2(4))
    singleBy<referrals.ReferralsRepo>(ModuleDefinition2(7))
    singleBy<com.google.firebase.firestore.FirebaseFirestore>(ModuleDefinition2(5))
    // The bind is what makes the get<SleepSoundSource>() as SettingsStore casts in AppModule and
    // in this file succeed: both types resolve to this one object.
    singleBy<app.settings.SettingsStore>(ModuleDefinition2(6)) bind app.settings.SleepSoundSource::class
    singleBy<app.core.ShareHelper>(ModuleDefinition2(8))
    // One OkHttpClient single means every consumer shares its connection pool and thread pools.
    singleBy<okhttp3.OkHttpClient>(ModuleDefinition2(9))
    singleBy<app.weather.net.WeatherForecastClient>(ModuleDefinition2(10))
    singleBy<com.google.android.gms.location.FusedLocationProviderClient>(ModuleDefinition2(11))
    singleBy<app.alarm4.ContentStorageSource>(ModuleDefinition2(12))
    singleBy<app.alarm4.DreamEntryRepository>(ModuleDefinition2(13))
    singleBy<app.recording.RecordingDataSource>(ModuleDefinition2(14))
    singleBy<android.app.ActivityManager>(ModuleDefinition2(15))
    singleBy<app.renlefen.RenleFenDependencies>(ModuleDefinition2(16))
    singleBy<android.content.res.Resources>(ModuleDefinition2(18))
    singleBy<app.core.SleepChartLabelsBuilder>(ModuleDefinition2(19))
    singleBy<app.audio2.MediaPlayerController>(ModuleDefinition2(20))
    // This is the pool returned by a plain get<AudioPlayerPool>(), since it carries no qualifier.
    singleBy<app.audio2.AudioPlayerPool>(ModuleDefinition2(21))
    // A factory: each get builds a fresh NightTimeServiceUseCase, matching AppModule's
    // one-per-night comment on the SleepAidStatus and SleepRecorder factories.
    factoryBy<app.sleep3.NightTimeServiceUseCase>(ModuleDefinition2(22))
    singleBy<app.core.MonthChartDataProvider>(ModuleDefinition2(24))
    singleBy<app.core.YearlyChartDataProvider>(ModuleDefinition2(25))
    singleBy<com.caltevex.util.csv.CsvReader>(ModuleDefinition2(26))
    singleBy<app.usecase.WakeUpRepository>(ModuleDefinition2(29))

    // ModuleDefinition3
    singleBy<com.google.android.play.core.review.ReviewManager>(ModuleDefinition3(1))
    // ModuleDefinition3 2 not registered again: ClassificationInterestDao: DefinitionFactory 4 builds the same DAO.
    singleBy<app.shared.ClassificationParser>(ModuleDefinition3(3))
    // ThemeProvider is the only single among the early ModuleDefinition3 branches; most that
    // follow are view models.
    singleBy<theme.ThemeProvider>(ModuleDefinition3(4))
    // This LogViewModel, and those on the branch 11 and 13 lines, come from different packages.
    // AppModule also has an app.log.ui.LogViewModel single, and all of them resolve independently.
    viewModelBy<app.log.LogViewModel>(ModuleDefinition3(5))
    viewModelBy<app.options.OptionsViewModel>(ModuleDefinition3(6))
    viewModelBy<app.sleep.notes.SleepNoteCreateViewModel>(ModuleDefinition3(7))
    viewModelBy<app.audiofiles.DebugAudioViewModel>(ModuleDefinition3(8))
    viewModelBy<app.dependency.LogOverviewViewModel>(ModuleDefinition3(9))
    viewModelBy<app.sleep.week.LogWeekViewModel>(ModuleDefinition3(10))
    viewModelBy<app.inject.LogViewModel>(ModuleDefinition3(11))
    viewModelBy<app.dashboard.DashboardViewModel>(ModuleDefinition3(12))
    viewModelBy<app.logs.LogViewModel>(ModuleDefinition3(13))
    viewModelBy<app.dispatch2.LogYearViewModel>(ModuleDefinition3(14))
    singleBy<app.theme3.ValueSource>(ModuleDefinition3(15))
    viewModelBy<app.alarm.AlarmViewModel>(ModuleDefinition3(16))
    // The user's database single. AppModule's DemoDataLoader builds its own demoDatabase with Room
    // instead of resolving this one, so clearing its tables never touches this database.
    singleBy<com.dorbenor.app.model.database.AppDatabase>(ModuleDefinition3(17))
    viewModelBy<app.prirovel.PriroVelViewModel>(ModuleDefinition3(18))
    viewModelBy<app.callbacks.RecordingViewModel>(ModuleDefinition3(19))
    viewModelBy<app.themes.ThemesViewModel>(ModuleDefinition3(20))
    viewModelBy<app.subscription.SubscriptionViewModel>(ModuleDefinition3(21))
    viewModelBy<app.help.ui.SleepRatingViewModel>(ModuleDefinition3(23))
    viewModelBy<app.coroutine.ReorderWidgetsViewModel>(ModuleDefinition3(24))
    viewModelBy<app.bedtime.reminder.ReminderViewModel>(ModuleDefinition3(25))
    viewModelBy<app.wakeup.WakeUpViewModel>(ModuleDefinition3(26))
    singleBy<app.data.SleepNoteRepository>(ModuleDefinition3(27))
    singleBy<app.core.ContextHolder>(ModuleDefinition3(28))
    viewModelBy<app.callback.FaqViewModel>(ModuleDefinition3(29))
    // Branch 22 is declared last in this block; order does not matter for lookup.
    viewModelBy<com.dorbenor.app.ui.placement.PlacementViewModel>(ModuleDefinition3(22))

    // ServiceFactory
    singleBy<app.recording.SoundRecordingStoreService>(ServiceFactory(3))
    // SoundRecordingStoreService and SoundRecordingStore are distinct types from branches 3 and 4,
    // each a single.
    singleBy<app.recording.SoundRecordingStore>(ServiceFactory(4))
    singleBy<app.recording.SoundProcessor>(ServiceFactory(0))
    // As noted in AppModule, this is the consumer of the shared threshold holder registered there.
    singleBy<app.recording.SoundCategoryAnalyzer>(ServiceFactory(1))
    // The only factory in the ServiceFactory block, so each get yields a new
    // SoundSegmentController.
    factoryBy<app.recording.SoundSegmentController>(ServiceFactory(2))
    singleBy<app.core.RecordingController>(ServiceFactory(5))
    singleBy<app.core.RatingPromptEligibility>(ServiceFactory(6))
    singleBy<app.core.FeatureOverlayResolver>(ServiceFactory(7))
    singleBy<app.core.AppInitializer>(ServiceFactory(8))
    singleBy<app.core.ResetWhenPremiumGoneUseCase>(ServiceFactory(9))
    singleBy<app.core.PremiumSleepAidResolver>(ServiceFactory(10))
    singleBy<app.core.SoundRecordingsStoreFactory>(ServiceFactory(11))
    singleBy<app.core.OverlayDialogHelper>(ServiceFactory(12))
    singleBy<app.core.AnalyticsSettingsBundle>(ServiceFactory(13))
    singleBy<app.core.AppStateAggregator>(ServiceFactory(14))
    singleBy<app.core.SoundCardsBuilder>(ServiceFactory(15))
    singleBy<app.core.RemoteConfigHolder>(ServiceFactory(16))
    singleBy<app.core.RecordingLengthCheck>(ServiceFactory(17))
    singleBy<app.core.SoundscapeScreenState>(ServiceFactory(18))
    singleBy<app.time.format.TimeTextFormatter>(ServiceFactory(19))
    singleBy<app.core.SleepSummaryUseCase>(ServiceFactory(20))
    // DefinitionFactory 9 and DefinitionDispatcher 22 are declared inside the ServiceFactory
    // block. They resolve by their own class and index.
    singleBy<app.sleep.chart.SleepChartLoader>(DefinitionFactory(9))
    viewModelBy<app.track.TrackViewModel>(DefinitionDispatcher(22))
    // The track screen's free-sounds redemption (TrackViewModel's redeemFreeSounds) holds no state.
    single { app.core.EmptyHolder() }
    // ServiceFactory continues at 21 after the inline EmptyHolder single.
    singleBy<app.core.SleepSessionDeleter>(ServiceFactory(21))
    singleBy<app.core.RenleFenCombiner>(ServiceFactory(22))
    singleBy<analytics2.SleepStatsLogger>(ServiceFactory(23))
    singleBy<app.core.SyncHelper>(ServiceFactory(24))
    singleBy<app.core.SessionCsvSharer>(ServiceFactory(25))
    singleBy<app.core.RecordingSessionSaver>(ServiceFactory(26))
    singleBy<app.sleep.chartrender.PriraLorChartBuilder>(ServiceFactory(27))
    singleBy<app.core.SleepPromptEligibility>(ServiceFactory(28))
    singleBy<app.core.MailingPromptChecker>(ServiceFactory(29))

    // InstanceFactory
    factoryBy<app.base.ContextHolder>(InstanceFactory(0))
    // Every factoryBy line of the InstanceFactory block rebuilds its object on each get.
    // AppModule's SoundRecordings factory thus gets a fresh PremiumEligibility each time it runs.
    factoryBy<app.core.RecordingStorageSettings>(InstanceFactory(1))
    factoryBy<app.core.AnonymousSignInUseCase>(InstanceFactory(2))
    factoryBy<app.core.MailingListSubscriber>(InstanceFactory(3))
    factoryBy<app.core.SoundRecordingsCountReporter>(InstanceFactory(4))
    // TimeFormatter is a factory, but AppModule's RecordingSummaryPresenter single resolves it
    // once. The presenter keeps the TimeFormatter it was given at creation.
    factoryBy<app.date.TimeFormatter>(InstanceFactory(5))
    factoryBy<app.core.PremiumEligibility>(InstanceFactory(6))
    // InstanceFactory 7 not registered: it builds a SoundRecordingsCountReporter from BatteryMonitor and SoundCountRepo, a
    // shape that no class has (InstanceFactory 4 builds the SoundRecordingsCountReporter).
    // InstanceFactory 8 not registered again: MailingListViewModel: ViewModelFactory 11 builds it with its constructor's arguments.
    factoryBy<app.home2.SoundMixer>(InstanceFactory(9))
    factoryBy<app.playback.AudioSleepProcessor>(InstanceFactory(11))
    factoryBy<app.recording.SoundFrameProcessor>(InstanceFactory(12))
    factoryBy<app.core.ClipboardWriter>(InstanceFactory(10))
    // From InstanceFactory 14 onward the lines are singles, built once on first get.
    singleBy<app.alarm4.PelleRexRepository>(InstanceFactory(14))
    singleBy<app.policy.SleepSettingsHolder>(InstanceFactory(15))
    singleBy<app.charts.SoundRecordingRepository>(InstanceFactory(16))
    singleBy<app.alarm4.SleepAidAudioController>(InstanceFactory(18))
    // AppModule wraps this single in app.mailing.MailingListRepository, so both layers share the
    // one instance built here.
    singleBy<app.alarm4.MailingListRepository>(InstanceFactory(19))
    singleBy<app.alarm4.AuthStateHolder>(InstanceFactory(20))
    singleBy<app.home2.SleepStartStateMachine>(InstanceFactory(22))
    // The single that AppModule's RecordingSummaryPresenter receives as its
    // SoundClassificationManager.
    singleBy<app.recording.SoundClassificationManager>(InstanceFactory(23))
    singleBy<app.analytics.NotificationPermissionHelper>(InstanceFactory(25))
    singleBy<app.sleep3.SleepSessionProcessor>(InstanceFactory(26))
    singleBy<app.ui.util.IntentLauncher>(InstanceFactory(27))
    // Under this file's import names SleepSessionRepo is the AnalyticsTracker.
    singleBy<analytics2.AnalyticsTracker>(InstanceFactory(28))
    // get<FormattingResources>() returns this same AlarmLabelFormatter.
    singleBy<app.alarm5.AlarmLabelFormatter>(InstanceFactory(29)) bind app.alarm5.FormattingResources::class

    // ViewModelFactory (Java): its branches cast the scope and the parameters to app.scope.DependencyScope and app.params.Config
    viewModelBy<app.section.FollowUsViewModel>(javaDefinition(0))
    // Each javaDefinition call makes its own ViewModelFactory for the index. Every resolution
    // wraps the Koin scope and parameters in new DependencyScope and Config objects before
    // invoking it.
    viewModelBy<app.ui.freesounds.FreeSoundsViewModel>(javaDefinition(1))
    // ViewModelFactory 2 not registered again: PermissionsViewModel: DefinitionDispatcher 15 builds the same.
    viewModelBy<app.onboarding.OnboardingViewModel>(javaDefinition(3))
    viewModelBy<app.compose.ReferralViewModel>(javaDefinition(4))
    viewModelBy<app.profile.preferences.PreferencesViewModel>(javaDefinition(5))
    viewModelBy<app.home.NotificationPermissionViewModel>(javaDefinition(6))
    viewModelBy<app.recording2.RecordingsViewModel>(javaDefinition(8))
    viewModelBy<app.recording2.SoundRecordingsViewModel>(javaDefinition(9))
    viewModelBy<app.recording2.SoundRecordingEditViewModel>(javaDefinition(10))
    viewModelBy<app.mailing.MailingListViewModel>(javaDefinition(11))
    viewModelBy<newsletter.NewsletterViewModel>(javaDefinition(12))
    viewModelBy<app.dailygoal.DailyGoalViewModel>(javaDefinition(13))
    viewModelBy<app.journal.TrackJournalViewModel>(javaDefinition(14))
    // StartSleepSessionViewModel2 and DefinitionDispatcher 24's StartSleepSessionViewModel are
    // different classes, so both definitions stand.
    viewModelBy<app.home2.StartSleepSessionViewModel2>(javaDefinition(15))
    viewModelBy<app.recordings.SoundRecordingSettingsViewModel>(javaDefinition(16))
    viewModelBy<com.dorbenor.app.ui.renlefen.RenleFenViewModel>(javaDefinition(17))
    viewModelBy<app.ui.night.NightScreenViewModel>(javaDefinition(18))
    // The RecordingsRepository single declared next casts SleepSoundSource to SettingsStore, which
    // relies on the bind on ModuleDefinition2 6.
    viewModelBy<app.chartui.MorningViewModel>(javaDefinition(19))
    // The rows of the sound recording settings screen, built from the settings.
    single<app.recordings.RecordingsRepository> { app.recordings.SettingsListBuilder(get<app.settings.SleepSoundSource>() as app.settings.SettingsStore) }
    viewModelBy<app.weather2.WeatherViewModel>(javaDefinition(20))
    viewModelBy<app.screen3.LaunchViewModel>(javaDefinition(21))
    // Branches 22 and 23 go through singleBy, not viewModelBy. The PlayerController and
    // PlayerHolder from ViewModelFactory are built once and shared by every caller.
    singleBy<app.recording2.PlayerController>(javaDefinition(22))
    // PlayerHolder is also built lazily, on its first get; declaring it after PlayerController
    // imposes no build order.
    singleBy<app.recording2.PlayerHolder>(javaDefinition(23))
}
