/*
 * Turns a fixed integer id into one constructor call, so a single Function2 class can build many
 * view models and two player objects. The id is set once in the constructor and only read
 * afterwards. Each invoke call casts its first argument to a DependencyScope and its second to a
 * Config. It then fetches every constructor argument with resolve(classKey, null, null) and
 * returns a freshly constructed object. Java evaluates arguments left to right, so dependencies
 * are fetched in constructor order, and if any resolve throws, the remaining ones are never
 * fetched. In each branch only the first lookup goes through e1.y, with the scope, the config, two
 * label strings and a class; the later ones build their key with
 * Reflection.getOrCreateKotlinClass.
 */
package app.di;


import android.content.Context;

import app.renlefen.RenleFenDependencies;

import com.google.protobuf.e1;
import com.dorbenor.app.analytics.AnalyticsEvents;
import com.dorbenor.app.ui.onboarding.OnboardingSource;

import analytics2.AnalyticsTracker;

import app.alarm4.AlarmHost;
import app.alarm4.PremiumStateManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import app.charts.SoundRecordingRepository;
import app.recordings.SoundRecordingSettingsViewModel;

import app.mailing.MailingRepository;




import app.core.SoundRecordingsStoreFactory;
import app.core.PremiumSleepAidResolver;
import app.core.AppStateAggregator;
import app.core.FactsAndWisdomsRepository;
import app.core.RatingPromptEligibility;
import app.core.RenleFenCombiner;
import app.core.MailingPromptChecker;
import app.core.RecordingDeps;
import app.core.BlogLinkResolver;
import app.core.MailingListSubscriber;
import app.core.YearlyTrialProductLookup;
import app.core.CsvImportDeps;
import app.core.DailyForecastLoader;


import app.database.SleepSession;

import app.platform.system.IntentHelper;
import app.settings.SleepSoundSource;
import app.resources.ResourceProvider;
import device.PermissionChecker;
import device.NotificationChannelChecker;
import app.date.TimeFormatter;
import app.recording.SoundClassificationManager;
import app.recording.SoundFileNamer;
import app.audio.LevelMeter;
import app.analytics.NotificationPermissionHelper;
import app.alarm5.AlarmLabelFormatter;
import app.scope.DependencyScope;
import app.params.Config;
import app.recording2.PlayerController;
import app.recording2.RecordingSummaryApi;
import app.recording2.RecordingsViewModel;
import app.mailing.MailingListViewModel;
import app.mailing.MailingListSource;
import app.onboarding.OnboardingViewModel;
import app.core.BedtimeReminderScheduler;
import app.core.BedtimeNotificationScheduler;
import app.alarm2.AlarmHandler;

/** Builds the object selected by {@link #classId}, resolving its constructor arguments from the given scope. */
public final class ViewModelFactory implements Function2 {
    /**
     * Selects the branch of invoke on every call; because it is final and the factory has no other
     * fields, one instance always builds the same kind of object.
     */
    public final int classId;

    /**
     * Any int is accepted here; an id with no matching case is not rejected and only takes effect
     * later, when invoke falls through to the default branch.
     */
    public ViewModelFactory(int i) {
        this.classId = i;
    }

    /**
     * Returns a new object on every call, since each branch ends in a plain new expression; it
     * never returns null. Example: new ViewModelFactory(9).invoke(scope, config) performs nine
     * resolve calls and returns an app.recording2.SoundRecordingsViewModel.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Case labels are matched by value, so their textual order (22 before 18 and 19, 17 last)
        // has no effect; ids without a case of their own, such as 2, 7, 23 or -1, all reach the
        // default branch.
        switch (this.classId) {
            case 0:
                // These casts, repeated in every branch, throw ClassCastException before any
                // lookup if the caller passes another scope or config type.
                DependencyScope viewModel = (DependencyScope) obj;
                Config it = (Config) obj2;
                // The second argument is looked up under the SleepSoundSource class key but cast
                // to app.settings.SettingsStore, so whatever the scope holds for that key must
                // also be a SettingsStore, or construction fails with ClassCastException.
                return new app.section.FollowUsViewModel((IntentHelper) viewModel.resolve(e1.y(viewModel, "$this$viewModel", it, "it", IntentHelper.class), null, null), (app.settings.SettingsStore) viewModel.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null), (AnalyticsTracker) viewModel.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
            case 1:
                DependencyScope viewModel2 = (DependencyScope) obj;
                Config it2 = (Config) obj2;
                // Three dependencies, fetched in this order: the media player controller, the
                // resource provider and the metadata loader.
                return new app.ui.freesounds.FreeSoundsViewModel((app.audio2.MediaPlayerController) viewModel2.resolve(e1.y(viewModel2, "$this$viewModel", it2, "it", app.audio2.MediaPlayerController.class), null, null), (ResourceProvider) viewModel2.resolve(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null), (app.sound.MetadataLoader) viewModel2.resolve(Reflection.getOrCreateKotlinClass(app.sound.MetadataLoader.class), null, null));
            case 3:
                DependencyScope viewModel4 = (DependencyScope) obj;
                Config it4 = (Config) obj2;
                // Eleven dependencies, fetched in parameter order from SleepSoundSource through
                // MailingListSource; a change to the OnboardingViewModel constructor must be
                // mirrored here in both order and type, since each value is cast to the type
                // written beside it.
                return new OnboardingViewModel((SleepSoundSource) viewModel4.resolve(e1.y(viewModel4, "$this$viewModel", it4, "it", SleepSoundSource.class), null, null), (AnalyticsTracker) viewModel4.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (PremiumStateManager) viewModel4.resolve(Reflection.getOrCreateKotlinClass(PremiumStateManager.class), null, null), (PermissionChecker) viewModel4.resolve(Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, null), (YearlyTrialProductLookup) viewModel4.resolve(Reflection.getOrCreateKotlinClass(YearlyTrialProductLookup.class), null, null), (BedtimeReminderScheduler) viewModel4.resolve(Reflection.getOrCreateKotlinClass(BedtimeReminderScheduler.class), null, null), (MailingPromptChecker) viewModel4.resolve(Reflection.getOrCreateKotlinClass(MailingPromptChecker.class), null, null), (MailingListSubscriber) viewModel4.resolve(Reflection.getOrCreateKotlinClass(MailingListSubscriber.class), null, null), (app.remoteconfig.UpgradeScreenProvider) viewModel4.resolve(Reflection.getOrCreateKotlinClass(app.remoteconfig.UpgradeScreenProvider.class), null, null), (OnboardingSource) viewModel4.resolve(Reflection.getOrCreateKotlinClass(OnboardingSource.class), null, null), (MailingListSource) viewModel4.resolve(Reflection.getOrCreateKotlinClass(MailingListSource.class), null, null));
            case 4:
                DependencyScope viewModel5 = (DependencyScope) obj;
                Config it5 = (Config) obj2;
                // The tracker is resolved before the other arguments.
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) viewModel5.resolve(e1.y(viewModel5, "$this$viewModel", it5, "it", AnalyticsTracker.class), null, null);
                // The tracker fetched above is passed as the third argument, so its lookup comes
                // first even though resources and SleepSoundSource are resolved afterwards, in
                // parameter order.
                return new app.compose.ReferralViewModel((ResourceProvider) viewModel5.resolve(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null), (SleepSoundSource) viewModel5.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null), analyticsTracker);
            case 5:
                DependencyScope viewModel6 = (DependencyScope) obj;
                Config it6 = (Config) obj2;
                // The preferences view model takes SleepSoundSource, AlarmHost and a
                // PreferencesItemsUseCase, all fetched from the same scope.
                return new app.profile.preferences.PreferencesViewModel((SleepSoundSource) viewModel6.resolve(e1.y(viewModel6, "$this$viewModel", it6, "it", SleepSoundSource.class), null, null), (AlarmHost) viewModel6.resolve(Reflection.getOrCreateKotlinClass(AlarmHost.class), null, null), (app.profile.preferences.PreferencesItemsUseCase) viewModel6.resolve(Reflection.getOrCreateKotlinClass(app.profile.preferences.PreferencesItemsUseCase.class), null, null));
            case 6:
                DependencyScope viewModel7 = (DependencyScope) obj;
                Config it7 = (Config) obj2;
                // The shortest branch: a single NotificationChannelChecker lookup, which is also
                // the one routed through e1.y.
                return new app.home.NotificationPermissionViewModel((NotificationChannelChecker) viewModel7.resolve(e1.y(viewModel7, "$this$viewModel", it7, "it", NotificationChannelChecker.class), null, null));
            case 8:
                DependencyScope viewModel9 = (DependencyScope) obj;
                Config it9 = (Config) obj2;
                // Five dependencies, with SleepSession as the first lookup; the PlayerController
                // it receives is the type that case 22 constructs, although here it comes from the
                // scope and is not built directly.
                return new RecordingsViewModel((SleepSession) viewModel9.resolve(e1.y(viewModel9, "$this$viewModel", it9, "it", SleepSession.class), null, null), (SoundRecordingRepository) viewModel9.resolve(Reflection.getOrCreateKotlinClass(SoundRecordingRepository.class), null, null), (PlayerController) viewModel9.resolve(Reflection.getOrCreateKotlinClass(PlayerController.class), null, null), (AnalyticsTracker) viewModel9.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (RecordingSummaryApi) viewModel9.resolve(Reflection.getOrCreateKotlinClass(RecordingSummaryApi.class), null, null));
            case 9:
                DependencyScope viewModel10 = (DependencyScope) obj;
                Config it10 = (Config) obj2;
                // Nine dependencies, starting with the PlayerController that case 22 builds; the
                // last argument again comes from the SleepSoundSource key cast to SettingsStore,
                // with the same ClassCastException rule as case 0.
                return new app.recording2.SoundRecordingsViewModel((PlayerController) viewModel10.resolve(e1.y(viewModel10, "$this$viewModel", it10, "it", PlayerController.class), null, null), (SoundRecordingRepository) viewModel10.resolve(Reflection.getOrCreateKotlinClass(SoundRecordingRepository.class), null, null), (TimeFormatter) viewModel10.resolve(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null), (CsvImportDeps) viewModel10.resolve(Reflection.getOrCreateKotlinClass(CsvImportDeps.class), null, null), (SoundClassificationManager) viewModel10.resolve(Reflection.getOrCreateKotlinClass(SoundClassificationManager.class), null, null), (SoundRecordingsStoreFactory) viewModel10.resolve(Reflection.getOrCreateKotlinClass(SoundRecordingsStoreFactory.class), null, null), (AnalyticsTracker) viewModel10.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (RecordingSummaryApi) viewModel10.resolve(Reflection.getOrCreateKotlinClass(RecordingSummaryApi.class), null, null), (app.settings.SettingsStore) viewModel10.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null));
            case 10:
                DependencyScope viewModel11 = (DependencyScope) obj;
                Config it11 = (Config) obj2;
                // The first value is fetched under the Long class key, cast to Number and unboxed
                // with longValue(), so a null from the scope throws NullPointerException and any
                // other Number subtype is accepted and narrowed to long. The five service lookups
                // that follow run only after that unboxing.
                return new app.recording2.SoundRecordingEditViewModel(((Number) viewModel11.resolve(e1.y(viewModel11, "$this$viewModel", it11, "it", Long.class), null, null)).longValue(), (SleepSession) viewModel11.resolve(Reflection.getOrCreateKotlinClass(SleepSession.class), null, null), (SoundRecordingRepository) viewModel11.resolve(Reflection.getOrCreateKotlinClass(SoundRecordingRepository.class), null, null), (AnalyticsTracker) viewModel11.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (SoundClassificationManager) viewModel11.resolve(Reflection.getOrCreateKotlinClass(SoundClassificationManager.class), null, null), (RecordingSummaryApi) viewModel11.resolve(Reflection.getOrCreateKotlinClass(RecordingSummaryApi.class), null, null));
            case 11:
                DependencyScope viewModel12 = (DependencyScope) obj;
                Config it12 = (Config) obj2;
                // Seven arguments; the nested AnalyticsEvents.MailingList Source and Origin types
                // are resolved from the scope like any service, so the scope must hold a value for
                // each, or the lookup fails before the view model exists.
                return new MailingListViewModel((IntentHelper) viewModel12.resolve(e1.y(viewModel12, "$this$viewModel", it12, "it", IntentHelper.class), null, null), (SleepSoundSource) viewModel12.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null), (MailingListSubscriber) viewModel12.resolve(Reflection.getOrCreateKotlinClass(MailingListSubscriber.class), null, null), (MailingListSource) viewModel12.resolve(Reflection.getOrCreateKotlinClass(MailingListSource.class), null, null), (AnalyticsTracker) viewModel12.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (AnalyticsEvents.MailingList.Source) viewModel12.resolve(Reflection.getOrCreateKotlinClass(AnalyticsEvents.MailingList.Source.class), null, null), (AnalyticsEvents.MailingList.Origin) viewModel12.resolve(Reflection.getOrCreateKotlinClass(AnalyticsEvents.MailingList.Origin.class), null, null));
            case 12:
                DependencyScope viewModel13 = (DependencyScope) obj;
                Config it13 = (Config) obj2;
                // Three dependencies: a subscriber, a source and app.alarm4.MailingListRepository,
                // the same repository type that case 19 also resolves.
                return new newsletter.NewsletterViewModel((MailingListSubscriber) viewModel13.resolve(e1.y(viewModel13, "$this$viewModel", it13, "it", MailingListSubscriber.class), null, null), (MailingListSource) viewModel13.resolve(Reflection.getOrCreateKotlinClass(MailingListSource.class), null, null), (app.alarm4.MailingListRepository) viewModel13.resolve(Reflection.getOrCreateKotlinClass(app.alarm4.MailingListRepository.class), null, null));
            case 13:
                DependencyScope viewModel14 = (DependencyScope) obj;
                Config it14 = (Config) obj2;
                // Two dependencies, the dream entry repository and the time formatter.
                return new app.dailygoal.DailyGoalViewModel((app.alarm4.DreamEntryRepository) viewModel14.resolve(e1.y(viewModel14, "$this$viewModel", it14, "it", app.alarm4.DreamEntryRepository.class), null, null), (TimeFormatter) viewModel14.resolve(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null));
            case 14:
                DependencyScope viewModel15 = (DependencyScope) obj;
                Config it15 = (Config) obj2;
                // Uses the same Long-then-longValue() pattern as case 10: a null value throws
                // NullPointerException before the RenleFenCombiner and DreamEntryRepository are
                // looked up.
                return new app.journal.TrackJournalViewModel(((Number) viewModel15.resolve(e1.y(viewModel15, "$this$viewModel", it15, "it", Long.class), null, null)).longValue(), (RenleFenCombiner) viewModel15.resolve(Reflection.getOrCreateKotlinClass(RenleFenCombiner.class), null, null), (app.alarm4.DreamEntryRepository) viewModel15.resolve(Reflection.getOrCreateKotlinClass(app.alarm4.DreamEntryRepository.class), null, null));
            case 15:
                DependencyScope viewModel16 = (DependencyScope) obj;
                Config it16 = (Config) obj2;
                // Seven arguments; the androidx SavedStateHandle is not created here but fetched
                // from the scope through the first lookup, like any other dependency.
                return new app.home2.StartSleepSessionViewModel2((androidx.lifecycle.SavedStateHandle) viewModel16.resolve(e1.y(viewModel16, "$this$viewModel", it16, "it", androidx.lifecycle.SavedStateHandle.class), null, null), (app.home2.SleepStartStateMachine) viewModel16.resolve(Reflection.getOrCreateKotlinClass(app.home2.SleepStartStateMachine.class), null, null), (AnalyticsTracker) viewModel16.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (AlarmHandler) viewModel16.resolve(Reflection.getOrCreateKotlinClass(AlarmHandler.class), null, null), (BedtimeNotificationScheduler) viewModel16.resolve(Reflection.getOrCreateKotlinClass(BedtimeNotificationScheduler.class), null, null), (SleepSoundSource) viewModel16.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null), (PermissionChecker) viewModel16.resolve(Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, null));
            case 16:
                DependencyScope viewModel17 = (DependencyScope) obj;
                Config it17 = (Config) obj2;
                // Four dependencies; SoundRecordingRepository is the first lookup, followed by
                // SleepSoundSource, the tracker and app.recordings.RecordingsRepository.
                return new SoundRecordingSettingsViewModel((SoundRecordingRepository) viewModel17.resolve(e1.y(viewModel17, "$this$viewModel", it17, "it", SoundRecordingRepository.class), null, null), (SleepSoundSource) viewModel17.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null), (AnalyticsTracker) viewModel17.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (app.recordings.RecordingsRepository) viewModel17.resolve(Reflection.getOrCreateKotlinClass(app.recordings.RecordingsRepository.class), null, null));
            case 20:
                DependencyScope viewModel21 = (DependencyScope) obj;
                Config it21 = (Config) obj2;
                // Two dependencies, the daily forecast loader and the permission checker.
                return new app.weather2.WeatherViewModel((DailyForecastLoader) viewModel21.resolve(e1.y(viewModel21, "$this$viewModel", it21, "it", DailyForecastLoader.class), null, null), (PermissionChecker) viewModel21.resolve(Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, null));
            case 21:
                DependencyScope viewModel22 = (DependencyScope) obj;
                Config it22 = (Config) obj2;
                // Eight dependencies, beginning with the session processor; AlarmHandler and
                // NightAudioRepo are fetched here as well as in case 18.
                return new app.screen3.LaunchViewModel((app.sleep3.SleepSessionProcessor) viewModel22.resolve(e1.y(viewModel22, "$this$viewModel", it22, "it", app.sleep3.SleepSessionProcessor.class), null, null), (SleepSoundSource) viewModel22.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null), (app.main.screen.SleepTrackingConfig) viewModel22.resolve(Reflection.getOrCreateKotlinClass(app.main.screen.SleepTrackingConfig.class), null, null), (AnalyticsTracker) viewModel22.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (AlarmHandler) viewModel22.resolve(Reflection.getOrCreateKotlinClass(AlarmHandler.class), null, null), (app.alarm4.NightAudioRepo) viewModel22.resolve(Reflection.getOrCreateKotlinClass(app.alarm4.NightAudioRepo.class), null, null), (RecordingDeps) viewModel22.resolve(Reflection.getOrCreateKotlinClass(RecordingDeps.class), null, null), (BlogLinkResolver) viewModel22.resolve(Reflection.getOrCreateKotlinClass(BlogLinkResolver.class), null, null));
            case 22:
                DependencyScope scoped = (DependencyScope) obj;
                Config it23 = (Config) obj2;
                // Builds a PlayerController, not a view model. The first lookup uses the label
                // "$this$scoped" instead of "$this$viewModel", as the default branch also does.
                // Its first dependency, PlayerHolder, is the type the default branch constructs.
                // Context and SleepController come from the scope too.
                return new PlayerController((app.recording2.PlayerHolder) scoped.resolve(e1.y(scoped, "$this$scoped", it23, "it", app.recording2.PlayerHolder.class), null, null), (SoundRecordingRepository) scoped.resolve(Reflection.getOrCreateKotlinClass(SoundRecordingRepository.class), null, null), (Context) scoped.resolve(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SoundFileNamer) scoped.resolve(Reflection.getOrCreateKotlinClass(SoundFileNamer.class), null, null), (app.flow2.SleepController) scoped.resolve(Reflection.getOrCreateKotlinClass(app.flow2.SleepController.class), null, null));
            // This case and 19 follow case 22 in the source, which does not change dispatch,
            // because the switch matches by value.
            case 18:
                DependencyScope viewModel19 = (DependencyScope) obj;
                Config it19 = (Config) obj2;
                // The largest branch, with sixteen lookups from SavedStateHandle to
                // UpgradeScreenProvider; one of them is app.log.ui.LogViewModel, so another view
                // model is pulled from the scope as a plain dependency. Any lookup failing midway
                // leaves the earlier resolved objects fetched but unused.
                return new app.ui.night.NightScreenViewModel((androidx.lifecycle.SavedStateHandle) viewModel19.resolve(e1.y(viewModel19, "$this$viewModel", it19, "it", androidx.lifecycle.SavedStateHandle.class), null, null), (SleepSoundSource) viewModel19.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null), (PremiumSleepAidResolver) viewModel19.resolve(Reflection.getOrCreateKotlinClass(PremiumSleepAidResolver.class), null, null), (AlarmHost) viewModel19.resolve(Reflection.getOrCreateKotlinClass(AlarmHost.class), null, null), (app.sleep3.NightTimeServiceLauncher) viewModel19.resolve(Reflection.getOrCreateKotlinClass(app.sleep3.NightTimeServiceLauncher.class), null, null), (AlarmHandler) viewModel19.resolve(Reflection.getOrCreateKotlinClass(AlarmHandler.class), null, null), (app.log.ui.LogViewModel) viewModel19.resolve(Reflection.getOrCreateKotlinClass(app.log.ui.LogViewModel.class), null, null), (LevelMeter) viewModel19.resolve(Reflection.getOrCreateKotlinClass(LevelMeter.class), null, null), (AnalyticsTracker) viewModel19.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (NotificationPermissionHelper) viewModel19.resolve(Reflection.getOrCreateKotlinClass(NotificationPermissionHelper.class), null, null), (AlarmLabelFormatter) viewModel19.resolve(Reflection.getOrCreateKotlinClass(AlarmLabelFormatter.class), null, null), (app.flow2.SleepController) viewModel19.resolve(Reflection.getOrCreateKotlinClass(app.flow2.SleepController.class), null, null), (TimeFormatter) viewModel19.resolve(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null), (AppStateAggregator) viewModel19.resolve(Reflection.getOrCreateKotlinClass(AppStateAggregator.class), null, null), (app.alarm4.NightAudioRepo) viewModel19.resolve(Reflection.getOrCreateKotlinClass(app.alarm4.NightAudioRepo.class), null, null), (app.remoteconfig.UpgradeScreenProvider) viewModel19.resolve(Reflection.getOrCreateKotlinClass(app.remoteconfig.UpgradeScreenProvider.class), null, null));
            case 19:
                DependencyScope viewModel20 = (DependencyScope) obj;
                Config it20 = (Config) obj2;
                // Eight dependencies; SleepSessionRepo, DreamEntryRepository and
                // MailingListRepository are types that other branches here also resolve.
                return new app.chartui.MorningViewModel((SleepSoundSource) viewModel20.resolve(e1.y(viewModel20, "$this$viewModel", it20, "it", SleepSoundSource.class), null, null), (AnalyticsTracker) viewModel20.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (app.sleep.async.SleepSessionRepo) viewModel20.resolve(Reflection.getOrCreateKotlinClass(app.sleep.async.SleepSessionRepo.class), null, null), (app.alarm4.DreamEntryRepository) viewModel20.resolve(Reflection.getOrCreateKotlinClass(app.alarm4.DreamEntryRepository.class), null, null), (app.core.SleepSummaryUseCase) viewModel20.resolve(Reflection.getOrCreateKotlinClass(app.core.SleepSummaryUseCase.class), null, null), (FactsAndWisdomsRepository) viewModel20.resolve(Reflection.getOrCreateKotlinClass(FactsAndWisdomsRepository.class), null, null), (RatingPromptEligibility) viewModel20.resolve(Reflection.getOrCreateKotlinClass(RatingPromptEligibility.class), null, null), (app.alarm4.MailingListRepository) viewModel20.resolve(Reflection.getOrCreateKotlinClass(app.alarm4.MailingListRepository.class), null, null));
            case 17:
                DependencyScope viewModel18 = (DependencyScope) obj;
                Config it18 = (Config) obj2;
                // Seven arguments, with RenleFenContext as the first lookup; the sixth is the
                // SleepSoundSource key cast to SettingsStore, under the same ClassCastException
                // rule as cases 0 and 9.
                return new com.dorbenor.app.ui.renlefen.RenleFenViewModel((com.dorbenor.app.ui.renlefen.RenleFenContext) viewModel18.resolve(e1.y(viewModel18, "$this$viewModel", it18, "it", com.dorbenor.app.ui.renlefen.RenleFenContext.class), null, null), (RenleFenDependencies) viewModel18.resolve(Reflection.getOrCreateKotlinClass(RenleFenDependencies.class), null, null), (app.data.SleepNoteRepository) viewModel18.resolve(Reflection.getOrCreateKotlinClass(app.data.SleepNoteRepository.class), null, null), (app.sleep.async.SleepSessionRepo) viewModel18.resolve(Reflection.getOrCreateKotlinClass(app.sleep.async.SleepSessionRepo.class), null, null), (PremiumStateManager) viewModel18.resolve(Reflection.getOrCreateKotlinClass(PremiumStateManager.class), null, null), (app.settings.SettingsStore) viewModel18.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null), (AnalyticsTracker) viewModel18.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
            // Reached both by the unlisted ids and by whatever id is meant to produce a
            // PlayerHolder, so any new case must get its own label, or it silently builds a
            // PlayerHolder instead.
            default:
                DependencyScope scoped2 = (DependencyScope) obj;
                Config it24 = (Config) obj2;
                // Needs only a Context, looked up under the "$this$scoped" label; the result is
                // the PlayerHolder type that case 22 resolves as its first dependency.
                return new app.recording2.PlayerHolder((Context) scoped2.resolve(e1.y(scoped2, "$this$scoped", it24, "it", Context.class), null, null));
        }
    }
}
