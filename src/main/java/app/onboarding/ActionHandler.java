package app.onboarding;

import app.billing2.SubscriptionDetails;
import app.upgrade.ScreenCallbacks;
import c4.v_2;
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem;
import com.dorbenor.app.ui.onboarding.OnboardingGoal;
import navigation.ScreenOrigin;

/**
 * What the onboarding pages report (they also know it as OnboardingEventHandler and
 * OnboardingCallbacks); the upgrade page's ScreenCallbacks hand on to the onboarding names below.
 * Onboarding callbacks cast instances of it to
 * OnboardingViewModel.
 */
public interface ActionHandler extends ScreenCallbacks {
    void onContinueClicked();

    void onSkipClicked();

    void onCloseClicked();

    void onGoalSelected(OnboardingGoal goal);

    void onNameChanged(String name);

    /** A weekday of the bedtime reminder step is tapped (0 = Sunday). */
    void onOptionClick(int key);

    void onVideoFinished();

    void onSubscriptionSelected(UpgradeSubscriptionUiItem subscription);

    /** The newsletter section: sign up with the e-mail entered, or go on without. */
    void onSubscribe();

    void onSkip();

    void onSubscribeStepFinished();

    void onUpgradeDismissed();

    void onOpenUpgradeScreen();

    void onPurchaseClicked(SubscriptionDetails selectedPlan, ScreenOrigin origin);

    @Override
    default void bind(SubscriptionDetails subscriptionDetails, v_2 drawModifierNode) {
        onPurchaseClicked(subscriptionDetails, null);
    }

    @Override
    default void refresh() {
        onUpgradeDismissed();
    }

    @Override
    default void reset() {
        onSubscribeStepFinished();
    }

    /** Redeem a code, as the upgrade screen's start (ScreenCallbacks.onRedeemCodeClicked). */
    @Override
    default void start() {
        onOpenUpgradeScreen();
    }

    @Override
    default void stop() {
        onCloseClicked();
    }
}
