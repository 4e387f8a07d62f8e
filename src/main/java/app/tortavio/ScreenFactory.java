/*
 * One Function0 class serves many screens by switching on kind. Most kinds hand back the target
 * after a type check. Kinds 6 and 7 resolve an activity's view model through Koin, and kinds 19,
 * 27 and 28 fetch a dependency from the target's Koin scope. Kind 25 posts a save event and
 * returns Unit. The constructor only stores its two arguments, so all type checks and lookups
 * happen on each invoke.
 */
package app.tortavio;

import androidx.lifecycle.ViewModelStore;

import com.dorbenor.app.ui.launch.LaunchActivity;
import com.dorbenor.app.ui.onboarding.OnboardingActivity;
import com.dorbenor.app.ui.placement.PlacementBottomSheet;
import com.dorbenor.app.ui.subscription.SubscriptionExpiredActivity;

import androidx.activity.ComponentActivity;
import app.resources.StringResources;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.subscription.SubscriptionViewModel;
import app.screen3.LaunchViewModel;
import app.referral.ReferralAlertFragment;
import app.analytics.NotificationPermissionHelper;
import theme.ThemeProvider;
import app.ui.dialog.BaseBottomSheetDialogFragment;
import app.ui.dialog.BaseConstraintDialogFragment;
import com.dorbenor.app.ui.insights.article.InsightsArticleFragment;
import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment;
import com.dorbenor.app.ui.insights.list.InsightsListFragment;
import com.dorbenor.app.ui.settings.debug.DebugFragment;
import com.dorbenor.app.ui.settings.SettingsFragment;
import com.dorbenor.app.ui.settings.reminder.BedtimeReminderEditorFragment;
import app.bedtime.reminder.ReminderEditorViewModel;
import app.bedtime.reminder.ReminderEventHandler;
import app.bedtime.reminder.SaveReminderEvent;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import com.dorbenor.app.ui.settings.tone.ToneSettingsFragment;
import com.dorbenor.app.ui.toneonboarding.ToneOnboardingFragment;
import app.callbacks2.SleepChartFragment;
import com.dorbenor.app.ui.belmenia.BelmeniaFragment;
import com.dorbenor.app.ui.track.TrackFragment;
import com.dorbenor.app.ui.track.list.TrackListViewFragment;

// Shared provider lambda: returns an owner, activity, view model or dependency depending on kind.
public final class ScreenFactory implements Function0 {
    /**
     * Selects the branch in invoke, and must agree with the runtime type of target, since each
     * branch casts target.
     */
    public final int kind;
    public final Object target;

    public ScreenFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The cast returns the same object and only checks its type, throwing
            // ClassCastException on a mismatch, such as kind 0 with a TrackFragment target.
            case 0: return (LorsaZoPickerFragment)this.target;
            case 2: return (EditSoundScapeFragment)this.target;
            case 12: return (TrackFragment)this.target;
            case 15: return (TrackListViewFragment)this.target;
            case 1: return (InsightsArticleFragment)this.target;
            case 3: return (InsightsListFragment)this.target;
            case 17: return (DebugFragment)this.target;
            case 14: return (SettingsFragment)this.target;
            case 24: return (BedtimeReminderEditorFragment)this.target;
            case 25: {
                ((ReminderEditorViewModel)((ReminderEventHandler)this.target)).eventChannel.trySend(SaveReminderEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: return (ReferralAlertFragment)this.target;
            case 7: {
                ComponentActivity activity = (LaunchActivity)this.target;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                Scope scope = StringResources.scopeOf(activity);
                // Koin resolves LaunchViewModel against the activity's ViewModelStore and scope
                // with no key, qualifier or parameters, so repeated calls for the same activity
                // reuse the instance held in that store.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LaunchViewModel.class), viewModelStore, null,
                        defaultViewModelCreationExtras, null, scope, null);
            }
            case 19: {
                // Fetches NotificationPermissionHelper from the activity's scope with no qualifier
                // or parameters, repeating the lookup on every call.
                return StringResources.scopeOf(((OnboardingActivity)this.target)).get(Reflection.getOrCreateKotlinClass(NotificationPermissionHelper.class), null, null);
            }
            // Kinds 27 and 28 resolve the same ThemeProvider type and differ only in which dialog
            // base class target must extend.
            case 27: {
                return StringResources.scopeOf(((BaseBottomSheetDialogFragment)this.target)).get(Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null);
            }
            case 28: {
                return StringResources.scopeOf(((BaseConstraintDialogFragment)this.target)).get(Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null);
            }
            case 6: {
                ComponentActivity activity = (SubscriptionExpiredActivity)this.target;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                Scope scope = StringResources.scopeOf(activity);
                // Same steps as kind 7, resolving SubscriptionViewModel instead.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), viewModelStore, null,
                        defaultViewModelCreationExtras, null, scope, null);
            }
            case 26: return (ToneSettingsFragment)this.target;
            case 9: return (ToneOnboardingFragment)this.target;
            case 20: return (BelmeniaFragment)this.target;
            case 22: return (SleepChartFragment)this.target;
            // Every unlisted kind, such as 4, 8 or 30, lands here, so target must then be a
            // PlacementBottomSheet.
            default: return (PlacementBottomSheet)this.target;
        }
    }
}
