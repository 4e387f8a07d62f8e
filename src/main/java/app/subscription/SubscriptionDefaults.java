package app.subscription;

import app.events.RenleFenEvent;

/**
 * A single shared instance is created once, and it holds no state.
 */
public final class SubscriptionDefaults implements RenleFenEvent {
    public static final SubscriptionDefaults instance;
    /** The height (dp) of the subscription success screen's header picture. */
    public static final float headerHeight = 280;

    static {
        SubscriptionDefaults subscriptionDefaults = new SubscriptionDefaults();
        instance = subscriptionDefaults;
    }
}
