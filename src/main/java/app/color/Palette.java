package app.color;

import colors.PaintFactory;

public abstract class Palette {
    /**
     * Each constant goes through PaintFactory.colorOf once, when the class loads.
     */
    public static final long PALETTE_1 = PaintFactory.colorOf(4292091936L);
    public static final long PALETTE_2 = PaintFactory.colorOf(4294939904L);
    public static final long PALETTE_3 = PaintFactory.colorOf(4294107172L);
    public static final long PALETTE_4 = PaintFactory.colorOf(4293457350L);
    public static final long PALETTE_5 = PaintFactory.colorOf(4278218748L);
}
