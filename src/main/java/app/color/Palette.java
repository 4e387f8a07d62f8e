package app.color;

import androidx.compose.ui.graphics.ColorKt;

public abstract class Palette {
    /**
     * Each constant goes through ColorKt.Color once, when the class loads.
     */
    public static final long PALETTE_1 = ColorKt.Color(4292091936L);
    public static final long PALETTE_2 = ColorKt.Color(4294939904L);
    public static final long PALETTE_3 = ColorKt.Color(4294107172L);
    public static final long PALETTE_4 = ColorKt.Color(4293457350L);
    public static final long PALETTE_5 = ColorKt.Color(4278218748L);
}
