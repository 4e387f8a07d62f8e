package app.upgrade;

import app.billing2.SubscriptionDetails;

import c4.v_2;

/**
 * Only bind takes arguments, the subscription details and a draw modifier node. The other hooks
 * take none.
 */
public interface ScreenCallbacks {
    void bind(SubscriptionDetails subscriptionDetails, v_2 drawModifierNode);

    void refresh();

    void reset();

    void start();

    void stop();

    /** The upgrade screens' taps under their own names: open the store page (reset), redeem a code (start), close (stop). */
    default void onUpgradePlayServicesClicked() {
        reset();
    }

    default void onRedeemCodeClicked() {
        start();
    }

    default void onUpgradeCloseClicked() {
        stop();
    }

    /** The "unable to connect to the Play Store" dialog was dismissed (refresh hides it). */
    default void onUnableToConnectToPlayStoreDismissRequested() {
        refresh();
    }
}
