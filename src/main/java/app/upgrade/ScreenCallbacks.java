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
}
