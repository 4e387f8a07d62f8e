/*
 * Holds card dimensions as float constants: height 200 and width 80.
 */
package app.subscription;

public abstract class SubscriptionDimens {
    public static final float cardHeight;
    public static final float cardWidth;

    static {
        cardHeight = 200;
        cardWidth = 80;
    }
}
