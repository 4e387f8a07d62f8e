package app.subscription.upgrade;

import app.billing2.SubscriptionDetails;

/**
 * Supplies SubscriptionDetails through getStyle; implementations decide the source.
 */
public interface TokenSource {
    SubscriptionDetails getStyle();
}
