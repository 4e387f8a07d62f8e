package app.home2;

public abstract class SleepDimens {
    public static final float bubbleSize;
    public static final float bubbleInnerSize;
    public static final float strokeWidth;
    
    static {
        bubbleSize = 36.0f;
        // Derived from bubbleSize: 36 × 0.65 = 23.4.
        bubbleInnerSize = bubbleSize * 0.65f;
        strokeWidth = 6.0f;
    }
}
