package app.di;

import app.ui.screens.ApiService;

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

import app.mailing.MailingRepository;

import app.recording2.PlayerController;
import app.recording2.RecordingsViewModel;
import app.recording2.RecordingSummaryApi;

import app.onboarding.OnboardingViewModel;

import app.recordings.SoundRecordingSettingsViewModel;

import app.core.SoundRecordingsStoreFactory;
import app.core.PremiumSleepAidResolver;
import app.core.RatingPromptEligibility;
import app.core.RenleFenCombiner;
import app.core.FactsAndWisdomsRepository;
import app.core.MailingPromptChecker;
import app.core.AppStateAggregator;
import app.core.RecordingDeps;
import app.core.BlogLinkResolver;
import app.core.MailingListSubscriber;
import app.core.YearlyTrialProductLookup;
import app.core.BedtimeReminderScheduler;
import app.core.CsvImportDeps;

import app.permission.ui.PermissionsViewModel;

import app.database.SleepSession;

import app.platform.system.IntentHelper;
import app.settings.SleepSoundSource;
import app.resources.ResourceProvider;
import device.PermissionChecker;
import device.NotificationChannelChecker;
import app.alarm2.AlarmHandler;
import app.date.TimeFormatter;
import app.recording.SoundClassificationManager;
import app.recording.SoundFileNamer;
import app.audio.LevelMeter;
import app.analytics.NotificationPermissionHelper;
import app.alarm5.AlarmLabelFormatter;
import app.scope.DependencyScope;
import app.params.Config;

/*
 * Cases of ViewModelFactory whose classes are not built yet; kept out of the build (not-built.txt); move back as
 * they compile.
 */
public final class ViewModelFactoryPending implements Function2 {
    public final int classId;

    public ViewModelFactoryPending(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 2:
                DependencyScope viewModel3 = (DependencyScope) obj;
                Config it3 = (Config) obj2;
                return new PermissionsViewModel((AppStateAggregator) viewModel3.resolve(e1.y(viewModel3, "$this$viewModel", it3, "it", AppStateAggregator.class), null, null));
            case 7:
                DependencyScope viewModel8 = (DependencyScope) obj;
                Config it8 = (Config) obj2;
                // This branch builds ApiService rather than a view model, yet passes the same
                // "$this$viewModel" label as its neighbours.
                return new ApiService((Context) viewModel8.resolve(e1.y(viewModel8, "$this$viewModel", it8, "it", Context.class), null, null), (app.remoteconfig.RemoteConfigManager) viewModel8.resolve(Reflection.getOrCreateKotlinClass(app.remoteconfig.RemoteConfigManager.class), null, null));
            case 8:
                DependencyScope viewModel9 = (DependencyScope) obj;
                Config it9 = (Config) obj2;
                return new RecordingsViewModel((SleepSession) viewModel9.resolve(e1.y(viewModel9, "$this$viewModel", it9, "it", SleepSession.class), null, null), (SoundRecordingRepository) viewModel9.resolve(Reflection.getOrCreateKotlinClass(SoundRecordingRepository.class), null, null), (PlayerController) viewModel9.resolve(Reflection.getOrCreateKotlinClass(PlayerController.class), null, null), (AnalyticsTracker) viewModel9.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (RecordingSummaryApi) viewModel9.resolve(Reflection.getOrCreateKotlinClass(RecordingSummaryApi.class), null, null));
            case 12:
                DependencyScope viewModel13 = (DependencyScope) obj;
                Config it13 = (Config) obj2;
                return new newsletter.NewsletterViewModel((MailingListSubscriber) viewModel13.resolve(e1.y(viewModel13, "$this$viewModel", it13, "it", MailingListSubscriber.class), null, null), (MailingRepository) viewModel13.resolve(Reflection.getOrCreateKotlinClass(MailingRepository.class), null, null), (app.alarm4.MailingListRepository) viewModel13.resolve(Reflection.getOrCreateKotlinClass(app.alarm4.MailingListRepository.class), null, null));
            case 17:
                DependencyScope viewModel18 = (DependencyScope) obj;
                Config it18 = (Config) obj2;
                return new com.dorbenor.app.ui.renlefen.RenleFenViewModel((com.dorbenor.app.ui.renlefen.RenleFenContext) viewModel18.resolve(e1.y(viewModel18, "$this$viewModel", it18, "it", com.dorbenor.app.ui.renlefen.RenleFenContext.class), null, null), (RenleFenDependencies) viewModel18.resolve(Reflection.getOrCreateKotlinClass(RenleFenDependencies.class), null, null), (app.data.SleepNoteRepository) viewModel18.resolve(Reflection.getOrCreateKotlinClass(app.data.SleepNoteRepository.class), null, null), (app.sleep.async.SleepSessionRepo) viewModel18.resolve(Reflection.getOrCreateKotlinClass(app.sleep.async.SleepSessionRepo.class), null, null), (PremiumStateManager) viewModel18.resolve(Reflection.getOrCreateKotlinClass(PremiumStateManager.class), null, null), (SleepSoundSource) viewModel18.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null), (AnalyticsTracker) viewModel18.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
            case 18:
                DependencyScope viewModel19 = (DependencyScope) obj;
                Config it19 = (Config) obj2;
                return new app.ui.night.NightScreenViewModel((androidx.lifecycle.SavedStateHandle) viewModel19.resolve(e1.y(viewModel19, "$this$viewModel", it19, "it", androidx.lifecycle.SavedStateHandle.class), null, null), (SleepSoundSource) viewModel19.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null), (PremiumSleepAidResolver) viewModel19.resolve(Reflection.getOrCreateKotlinClass(PremiumSleepAidResolver.class), null, null), (AlarmHost) viewModel19.resolve(Reflection.getOrCreateKotlinClass(AlarmHost.class), null, null), (app.sleep3.NightTimeServiceLauncher) viewModel19.resolve(Reflection.getOrCreateKotlinClass(app.sleep3.NightTimeServiceLauncher.class), null, null), (AlarmHandler) viewModel19.resolve(Reflection.getOrCreateKotlinClass(AlarmHandler.class), null, null), (app.log.ui.LogViewModel) viewModel19.resolve(Reflection.getOrCreateKotlinClass(app.log.ui.LogViewModel.class), null, null), (LevelMeter) viewModel19.resolve(Reflection.getOrCreateKotlinClass(LevelMeter.class), null, null), (AnalyticsTracker) viewModel19.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (NotificationPermissionHelper) viewModel19.resolve(Reflection.getOrCreateKotlinClass(NotificationPermissionHelper.class), null, null), (AlarmLabelFormatter) viewModel19.resolve(Reflection.getOrCreateKotlinClass(AlarmLabelFormatter.class), null, null), (app.flow2.SleepController) viewModel19.resolve(Reflection.getOrCreateKotlinClass(app.flow2.SleepController.class), null, null), (TimeFormatter) viewModel19.resolve(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null), (AppStateAggregator) viewModel19.resolve(Reflection.getOrCreateKotlinClass(AppStateAggregator.class), null, null), (app.alarm4.NightAudioRepo) viewModel19.resolve(Reflection.getOrCreateKotlinClass(app.alarm4.NightAudioRepo.class), null, null), (app.remoteconfig.UpgradeScreenProvider) viewModel19.resolve(Reflection.getOrCreateKotlinClass(app.remoteconfig.UpgradeScreenProvider.class), null, null));
            case 19:
                DependencyScope viewModel20 = (DependencyScope) obj;
                Config it20 = (Config) obj2;
                return new app.chartui.MorningViewModel((SleepSoundSource) viewModel20.resolve(e1.y(viewModel20, "$this$viewModel", it20, "it", SleepSoundSource.class), null, null), (AnalyticsTracker) viewModel20.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (app.sleep.async.SleepSessionRepo) viewModel20.resolve(Reflection.getOrCreateKotlinClass(app.sleep.async.SleepSessionRepo.class), null, null), (app.alarm4.DreamEntryRepository) viewModel20.resolve(Reflection.getOrCreateKotlinClass(app.alarm4.DreamEntryRepository.class), null, null), (app.core.SleepSummaryUseCase) viewModel20.resolve(Reflection.getOrCreateKotlinClass(app.core.SleepSummaryUseCase.class), null, null), (FactsAndWisdomsRepository) viewModel20.resolve(Reflection.getOrCreateKotlinClass(FactsAndWisdomsRepository.class), null, null), (RatingPromptEligibility) viewModel20.resolve(Reflection.getOrCreateKotlinClass(RatingPromptEligibility.class), null, null), (app.alarm4.MailingListRepository) viewModel20.resolve(Reflection.getOrCreateKotlinClass(app.alarm4.MailingListRepository.class), null, null));
            default:
                throw new IllegalArgumentException("ViewModelFactory kind " + classId);
        }
    }
}
