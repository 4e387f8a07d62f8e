package app.home2;

public abstract class SleepDimens {
    public static final float bubbleSize;
    public static final float bubbleInnerSize;
    public static final float strokeWidth;
    /** How far the referrals badge sits below the top of the home screen. */
    public static final float referralPadding = 8.0f;
    /** The size of the badge's day count. */
    public static final float badgeSize = 14.0f;
    
    static {
        bubbleSize = 36.0f;
        // Derived from bubbleSize: 36 × 0.65 = 23.4.
        bubbleInnerSize = bubbleSize * 0.65f;
        strokeWidth = 6.0f;
    }
}
