package com.dorbenor.ui.bar;

import graphics.ComposeColor;
import styles.TextStyle;
import styles.TextStyles;

public abstract class BottomNavigationDefaults {
    public static final float HorizontalPadding;
    public static final float BottomNavigationPadding;
    public static final float MaxItemHeight;
    public static final long ActiveColor;
    public static final float Elevation;
    public static final TextStyle ActiveTextStyle;

    static {
        HorizontalPadding = 12;
        BottomNavigationPadding = 16;
        // Dividing 55 by 1.0F just yields 55.0.
        MaxItemHeight = 55 / 1.0F;
        ActiveColor = ComposeColor.DEFAULT;
        Elevation = 4;
        // This line reads BottomNavigationPadding, so it must stay after that field is assigned.
        // Changing the padding also changes both style arguments.
        ActiveTextStyle = TextStyles.create(BottomNavigationPadding, BottomNavigationPadding);
    }
}
