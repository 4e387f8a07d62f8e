package app.screens;

import app.layout.EdgePadding;
import app.theme3.AppDimens;

public abstract class ToneDimens {
    public static final float width;
    public static final float spacing;
    public static final EdgePadding padding;
    public static final float iconSize;
    public static final float cornerRadius;

    static {
        // Width is a fixed 80; the other values are copied from AppDimens once, when this class
        // initializes.
        width = 80;
        spacing = AppDimens.spacing;
        float paddingSize = AppDimens.padding;
        padding = new EdgePadding(paddingSize, paddingSize, paddingSize, paddingSize);
        iconSize = AppDimens.iconSize;
        cornerRadius = AppDimens.cornerRadius;
    }
}
