/*
 * Builds one of two objects, chosen by classId, when invoked with a scope and a parameter holder.
 * Case 2 gives a PermissionsViewModel over an AppStateAggregator, and case 7 gives an ApiService
 * over a Context and a RemoteConfigManager. Every other id throws IllegalArgumentException with
 * the id in its message. Both arguments are cast to app.scope.DependencyScope and
 * app.params.Config before any lookup runs.
 */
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
    /**
     * Set once by the constructor and read on every invoke call to pick the case; ids other than 2
     * and 7 make invoke throw.
     */
    public final int classId;

    public ViewModelFactoryPending(int i) {
        this.classId = i;
    }

    /**
     * Function2 is implemented raw, so invoke takes and returns plain Object, and the casts below
     * are where a wrong argument type surfaces, as ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 2:
                DependencyScope viewModel3 = (DependencyScope) obj;
                Config it3 = (Config) obj2;
                // The resolved value is cast to AppStateAggregator before the constructor call,
                // and each invoke builds a new PermissionsViewModel.
                return new PermissionsViewModel((AppStateAggregator) viewModel3.resolve(e1.y(viewModel3, "$this$viewModel", it3, "it", AppStateAggregator.class), null, null));
            // RemoteConfigManager is looked up with a KClass from
            // Reflection.getOrCreateKotlinClass, while Context.class is handed to e1.y as a plain
            // Java class.
            case 7:
                DependencyScope viewModel8 = (DependencyScope) obj;
                Config it8 = (Config) obj2;
                // This branch builds ApiService rather than a view model, yet passes the same
                // "$this$viewModel" label as its neighbours.
                return new ApiService((Context) viewModel8.resolve(e1.y(viewModel8, "$this$viewModel", it8, "it", Context.class), null, null), (app.remoteconfig.RemoteConfigManager) viewModel8.resolve(Reflection.getOrCreateKotlinClass(app.remoteconfig.RemoteConfigManager.class), null, null));
            default:
                // The message names classId; for example, an id of 5 gives "ViewModelFactory kind
                // 5".
                throw new IllegalArgumentException("ViewModelFactory kind " + classId);
        }
    }
}
