/*
 * Holds one int array, built once when the class loads, that turns a position among the
 * BelmeniaStyle constants into a case number from 1 to 9, leaving 0 in every position not
 * assigned.
 */
package app.audio.meter;

import com.motionscape.belmenia.BelmeniaStyle;

public abstract class BelmeniaStyleMap {
    public static final int[] $SwitchMap$com$motionscape$belmenia$BelmeniaStyle;

    // maps style ordinals to switch case numbers
    static {
        // Sized to the number of BelmeniaStyle constants; Java zero-fills it, and no case uses 0.
        int[] switchMap = new int[BelmeniaStyle.values().length];
        try {
            // Each step touches a constant inside its own try, so a NoSuchFieldError skips only
            // that one assignment and the remaining steps still run.
            BelmeniaStyle style = BelmeniaStyle.MANDALA;
            // Case numbers follow the order of the steps, not the positions: position 2 gets 1,
            // position 7 gets 2, position 6 gets 3.
            switchMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BelmeniaStyle style = BelmeniaStyle.MANDALA;
            switchMap[7] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BelmeniaStyle style = BelmeniaStyle.MANDALA;
            switchMap[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BelmeniaStyle style = BelmeniaStyle.MANDALA;
            switchMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BelmeniaStyle style = BelmeniaStyle.MANDALA;
            switchMap[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            BelmeniaStyle style = BelmeniaStyle.MANDALA;
            switchMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            BelmeniaStyle style = BelmeniaStyle.MANDALA;
            switchMap[3] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            BelmeniaStyle style = BelmeniaStyle.MANDALA;
            switchMap[5] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            BelmeniaStyle style = BelmeniaStyle.MANDALA;
            switchMap[9] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$motionscape$belmenia$BelmeniaStyle = switchMap;
    }
}
