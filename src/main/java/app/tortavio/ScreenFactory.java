package app.tortavio;

import androidx.lifecycle.ViewModelStore;

import com.dorbenor.app.firebase.DorbenorFirebaseMessagingService;
import com.dorbenor.app.ui.insights.article.InsightsArticleFragment;
import com.dorbenor.app.ui.insights.list.InsightsListFragment;
import com.dorbenor.app.ui.launch.LaunchActivity;
import com.dorbenor.app.ui.log.LogFragment;
import com.dorbenor.app.ui.log.common.view.AverageTimesView;
import com.dorbenor.app.ui.onboarding.OnboardingActivity;
import com.dorbenor.app.ui.placement.PlacementBottomSheet;
import com.dorbenor.app.ui.relax.RelaxFragment;
import com.dorbenor.app.ui.settings.SettingsFragment;
import com.dorbenor.app.ui.settings.debug.DebugFragment;
import com.dorbenor.app.ui.settings.reminder.BedtimeReminderEditorFragment;
import com.dorbenor.app.ui.settings.tone.ToneSettingsFragment;
import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment;
import com.dorbenor.app.ui.subscription.SubscriptionExpiredActivity;
import com.dorbenor.app.ui.toneonboarding.ToneOnboardingFragment;
import com.dorbenor.app.ui.track.TrackFragment;
import com.dorbenor.app.ui.track.list.TrackListViewFragment;
import com.dorbenor.app.ui.belmenia.BelmeniaFragment;

import activity.backpress.ActivityBase;
import app.resources.StringResources;
import app.di.DependencyScope;
import app.extensions.MapExtensions;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.subscription.SubscriptionViewModel;
import app.screen3.LaunchViewModel;
import app.ui.onboarding.ReferralFragment;
import app.screen2.ShareScreenViewModelFactory;
import app.referral.ReferralAlertFragment;
import newsletter.NewsletterFragment;
import app.prirovel.PersonalGoalRepository;
import app.analytics.NotificationPermissionHelper;
import app.core.NotificationBuilder;
import app.callbacks2.SleepChartFragment;
import app.compose.ReferralScreenFragment;
import app.paywall.PaywallFragment;
import app.bedtime.reminder.ReminderEditorViewModel;
import app.bedtime.reminder.ReminderEventHandler;
import app.bedtime.reminder.SaveReminderEvent;
import theme.ThemeProvider;
import app.ui.dialog.BaseBottomSheetDialogFragment;
import app.ui.dialog.BaseConstraintDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

// Shared provider lambda: returns an owner, activity, view model or dependency depending on kind.
public final class ScreenFactory implements Function0 {
    /**
     * kind picks the branch in invoke. target must have the type that branch casts to, or invoke
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ScreenFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Most kinds return target cast to its expected type. The cast checks that kind and target
        // match only when invoke runs, not at construction.
        switch (this.kind) {
            case 5: return (ReferralAlertFragment)this.target;
            case 14: return (SettingsFragment)this.target;
            case 26: return (ToneSettingsFragment)this.target;
            case 15: return (TrackListViewFragment)this.target;
            case 8: return (ReferralFragment)this.target;
            case 16: return (NewsletterFragment)this.target;
            case 17: return (DebugFragment)this.target;
            case 1: return (InsightsArticleFragment)this.target;
            case 3: return (InsightsListFragment)this.target;
            case 20: return (BelmeniaFragment)this.target;
            case 9: return (ToneOnboardingFragment)this.target;
            case 11: return (ReferralScreenFragment)this.target;
            case 12: return (TrackFragment)this.target;
            case 13: return (RelaxFragment)this.target;
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this kind must only be invoked while it is.
            case 10: return ((LogFragment)this.target).requireActivity();
            case 22: return (SleepChartFragment)this.target;
            case 23: return (PaywallFragment)this.target;
            case 2: return (EditSoundScapeFragment)this.target;
            // Like kind 10, this returns the activity obtained through the target's
            // requireActivity.
            case 4: return ((ShareScreenViewModelFactory)this.target).requireActivity();
            case 0: return (LorsaZoPickerFragment)this.target;
            case 7: {
                // Resolves LaunchViewModel against the activity's own ViewModelStore, its default
                // creation extras and the activity's dependency scope.
                ActivityBase activity = (LaunchActivity)this.target;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                DependencyScope scope = StringResources.scopeOf(activity);
                return MapExtensions.resolveViewModel(Reflection.getOrCreateKotlinClass(LaunchViewModel.class), viewModelStore, null,
                        defaultViewModelCreationExtras, null, scope, null);
            }
            case 24: return (BedtimeReminderEditorFragment)this.target;
            case 25: {
                ((ReminderEditorViewModel)((ReminderEventHandler)this.target)).eventChannel.trySend(SaveReminderEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                // Looks the repository up in the root scope of the view's Koin container, not in a
                // scope tied to the view.
                return ((AverageTimesView)this.target).getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(PersonalGoalRepository.class), null, null);
            }
            case 19: {
                // Kinds 19, 21, 27 and 28 fetch one dependency from the scope belonging to the
                // target.
                return StringResources.scopeOf(((OnboardingActivity)this.target)).get(Reflection.getOrCreateKotlinClass(NotificationPermissionHelper.class), null, null);
            }
            case 21: {
                return StringResources.scopeOf(((DorbenorFirebaseMessagingService)this.target)).get(Reflection.getOrCreateKotlinClass(NotificationBuilder.class), null, null);
            }
            case 27: {
                return StringResources.scopeOf(((BaseBottomSheetDialogFragment)this.target)).get(Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null);
            }
            case 28: {
                // Same lookup as kind 27; only the cast to the dialog base type differs.
                return StringResources.scopeOf(((BaseConstraintDialogFragment)this.target)).get(Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null);
            }
            case 6: {
                // Same pattern as kind 7, for SubscriptionViewModel.
                ActivityBase activity = (SubscriptionExpiredActivity)this.target;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                DependencyScope scope = StringResources.scopeOf(activity);
                return MapExtensions.resolveViewModel(Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), viewModelStore, null,
                        defaultViewModelCreationExtras, null, scope, null);
            }
            // Any kind without its own case is treated as a PlacementBottomSheet. A new kind added
            // without a case lands here and fails the cast for any other target.
            default: return (PlacementBottomSheet)this.target;
        }
    }
}
