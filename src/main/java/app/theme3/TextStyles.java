package app.theme3;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.x0_2;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/**
 * A class object that maintains text styles of different kinds.
 */
public final class TextStyles {
    /** The single instance of this class. */
    public static final TextStyles instance = new TextStyles();

    /**
     * Java runs static initializers in the order they appear, so each base style has to be
     * declared before any style derived from it, and after instance. Flag 24 (0x18) includes bit
     * 0x10, so the null weight is dropped either way.
     */
    public static final TextStyle textStyleB = createTextStyle(instance, l3.n_2.c, FontFamilies.sansFontFamily, FontWeight.Companion.getNormal(), null, 24);

    // Built without being kept.
    static {
        // The result is thrown away, so no field holds these two sizes.
        x0_2.a(textStyleB, 0, ga.l_2.D(10), null, null, null, 0, 0, 0, null, null, 0, 16777213);
        x0_2.a(textStyleB, 0, ga.l_2.D(12), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    }

    /**
     * Each sized style copies textStyleB and changes only the value from ga.l_2.D. textStyleB is
     * already set here because it is declared above.
     */
    public static final TextStyle textStyleE = x0_2.a(textStyleB, 0, ga.l_2.D(14), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleF = x0_2.a(textStyleB, 0, ga.l_2.D(16), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleG = x0_2.a(textStyleB, 0, ga.l_2.D(18), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleH = x0_2.a(textStyleB, 0, ga.l_2.D(20), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleI = x0_2.a(textStyleB, 0, ga.l_2.D(22), null, null, null, 0, 0, 0, null, null, 0, 16777213);

    // Built without being kept.
    static {
        x0_2.a(textStyleB, 0, ga.l_2.D(24), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    }

    public static final TextStyle textStyleK = x0_2.a(textStyleB, 0, ga.l_2.D(26), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleL = x0_2.a(textStyleB, 0, ga.l_2.D(28), null, null, null, 0, 0, 0, null, null, 0, 16777213);

    // Built without being kept.
    static {
        x0_2.a(textStyleB, 0, ga.l_2.D(30), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    }

    public static final TextStyle textStyleN = x0_2.a(textStyleB, 0, ga.l_2.D(32), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleO = x0_2.a(textStyleB, 0, ga.l_2.D(40), null, null, null, 0, 0, 0, null, null, 0, 16777213);

    // Built without being kept.
    static {
        // Flag 8 lacks bit 0x10, so unlike the other base styles this one keeps the weight
        // d3.p_2(1).
        createTextStyle(instance, l3.n_2.c, FontFamilies.sansFontFamily, FontWeight.Companion.getNormal(), new d3.p_2(1), 8);
    }

    /**
     * This is the same base as textStyleB but with the monospace family. Styles that extend it
     * must be declared below it.
     */
    public static final TextStyle textStyleQ = createTextStyle(instance, l3.n_2.c, FontFamilies.monospaceFontFamily, FontWeight.Companion.getNormal(), null, 24);

    // Built without being kept.
    static {
        x0_2.a(textStyleQ, 0, ga.l_2.D(12), null, null, null, 0, 0, 0, null, null, 0, 16777213);
        x0_2.a(textStyleQ, 0, ga.l_2.D(18), null, null, null, 0, 0, 0, null, null, 0, 16777213);
        x0_2.a(textStyleQ, 0, ga.l_2.D(26), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    }

    public static final TextStyle textStyleU = x0_2.a(textStyleQ, 0, ga.l_2.D(36), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    /**
     * This base style uses FontWeight.Medium instead of FontWeight.Normal and is the root of textStyleW through
     * textStyleAE.
     */
    public static final TextStyle textStyleV = createTextStyle(instance, l3.n_2.c, FontFamilies.sansFontFamily, FontWeight.Companion.getMedium(), null, 24);
    public static final TextStyle textStyleW = x0_2.a(textStyleV, 0, ga.l_2.D(8), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleX = x0_2.a(textStyleV, 0, ga.l_2.D(10), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleY = x0_2.a(textStyleV, 0, ga.l_2.D(12), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleZ = x0_2.a(textStyleV, 0, ga.l_2.D(14), null, null, null, 0, 0, 0, null, null, 0, 16777213);

    public static final TextStyle textStyleAA = x0_2.a(textStyleV, 0, ga.l_2.D(16), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    /**
     * Each variant copies an already sized style, passing 0 for the size and d3.p_2(1) in the slot
     * the others leave null. It must be declared after the style it copies.
     */
    public static final TextStyle textStyleZVariant = x0_2.a(textStyleZ, 0, 0, null, new d3.p_2(1), null, 0, 0, 0, null, null, 0, 16777207);
    public static final TextStyle textStyleAAVariant = x0_2.a(textStyleAA, 0, 0, null, new d3.p_2(1), null, 0, 0, 0, null, null, 0, 16777207);
    public static final TextStyle textStyleAB = x0_2.a(textStyleV, 0, ga.l_2.D(18), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleABVariant = x0_2.a(textStyleAB, 0, 0, null, new d3.p_2(1), null, 0, 0, 0, null, null, 0, 16777207);
    public static final TextStyle textStyleV20 = x0_2.a(textStyleV, 0, ga.l_2.D(20), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAC = x0_2.a(textStyleV, 0, ga.l_2.D(21), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    /** The chart's axis labels, 13 sp as ChartDefaults measures them, and the values beside the bars. */
    public static final TextStyle chartLabel = x0_2.a(textStyleV, 0, ga.l_2.D(13), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle chartValue = textStyleZ;
    /** Labels (the bottom bar's sleep button, chips): 14 sp, as AppTypography.label. */
    public static final TextStyle label = textStyleZ;
    /** The home screen's support bar label. */
    public static final TextStyle barLabel = textStyleAA;
    /** The home screen's alarm time under the picker. */
    public static final TextStyle timeStyle = textStyleN;
    /** A section's title above its controls (the gentle awakening screen's head). */
    public static final TextStyle sectionTitle = textStyleABVariant;

    // Built without being kept.
    static {
        x0_2.a(textStyleV, 0, ga.l_2.D(24), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    }

    public static final TextStyle textStyleAE = x0_2.a(textStyleV, 0, ga.l_2.D(28), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    /**
     * This base style uses FontWeight.SemiBold and is the root of textStyleAG through textStyleAQ.
     */
    public static final TextStyle textStyleAF = createTextStyle(instance, l3.n_2.c, FontFamilies.sansFontFamily, FontWeight.Companion.getSemiBold(), null, 24);
    public static final TextStyle textStyleAG = x0_2.a(textStyleAF, 0, ga.l_2.D(10), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAH = x0_2.a(textStyleAF, 0, ga.l_2.D(12), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAI = x0_2.a(textStyleAF, 0, ga.l_2.D(14), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAJ = x0_2.a(textStyleAF, 0, ga.l_2.D(16), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAK = x0_2.a(textStyleAF, 0, ga.l_2.D(18), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAL = x0_2.a(textStyleAF, 0, ga.l_2.D(20), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAM = x0_2.a(textStyleAF, 0, ga.l_2.D(22), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAN = x0_2.a(textStyleAF, 0, ga.l_2.D(24), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAO = x0_2.a(textStyleAF, 0, ga.l_2.D(26), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAP = x0_2.a(textStyleAF, 0, ga.l_2.D(28), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAQ = x0_2.a(textStyleAF, 0, ga.l_2.D(32), null, null, null, 0, 0, 0, null, null, 0, 16777213);

    // Built without being kept.
    static {
        x0_2.a(textStyleAF, 0, ga.l_2.D(36), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    }

    /**
     * Unlike the other bases, this one uses the system monospace family rather than a FontFamilies field.
     */
    public static final TextStyle textStyleAS = createTextStyle(instance, l3.n_2.c, FontFamily.Companion.getMonospace(), FontWeight.Companion.getMedium(), null, 24);
    public static final TextStyle textStyleAT = x0_2.a(textStyleAS, 0, ga.l_2.D(14), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleAU = x0_2.a(textStyleAS, 0, ga.l_2.D(10), null, null, null, 0, 0, 0, null, null, 0, 16777213);

    /** The roles that screens read by name, as AppTypography gives them (declared after the styles they name). */
    public static final TextStyle title = textStyleAL;
    public static final TextStyle titleStyle = textStyleAL;
    public static final TextStyle headlineStyle = textStyleAN;
    public static final TextStyle headerStyle = textStyleAN;
    public static final TextStyle body = textStyleF;
    public static final TextStyle bodyStyle = textStyleF;
    public static final TextStyle message = textStyleF;
    public static final TextStyle description = textStyleE;
    public static final TextStyle caption = textStyleY;
    public static final TextStyle button = textStyleAJ;
    public static final TextStyle highlight = textStyleAJ;
    /** The 10 and 12 sp copies of textStyleB (built above without being kept), and the upgrade status label. */
    public static final TextStyle textStyleC = x0_2.a(textStyleB, 0, ga.l_2.D(10), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleD = x0_2.a(textStyleB, 0, ga.l_2.D(12), null, null, null, 0, 0, 0, null, null, 0, 16777213);
    public static final TextStyle textStyleStatus = textStyleAH;

    /** The roles read from the instance that LocalAppTypography provides, as AppTypography names them. */
    public TextStyle getHeadline() { return headlineStyle; }
    public TextStyle getBody() { return body; }
    public TextStyle getHighlight() { return highlight; }
    public TextStyle getBodySecondary() { return description; }
    public TextStyle getDebug() { return textStyleAT; }

    /**
     * This reads textStyleV and textStyleB, so it has to stay after both declarations or it would
     * see null.
     */
    public static final app.styles.TextStyleSet textStyleSet = new app.styles.TextStyleSet(textStyleV, null, textStyleB, 10);

    /**
     * Creates a text style with the given color and font modifiers.
     *
     * @param color Desired color.
     * @param fontFamily Desired base font family.
     * @param fontStyle Desired font style.
     * @param fontWeight Desired font weight.
     * @param flag Bit 0x10 drops the given font weight.
     *
     * @return Corresponding text style.
     */
    public static TextStyle createTextStyle(TextStyles $this, long color, FontFamily fontFamily, FontWeight fontStyle, d3.p_2 fontWeight, int flag) {
        // Bit 0x10 clears fontWeight. For example, flag 24 = 0x18 clears it, while flag 8 keeps
        // it.
        if ((flag & 0x10) != 0) {
                fontWeight = null;
        }
        FontFamily byteBufferCreationFontFamily = fontFamily;
        // Every style built here shares the same fixed value from ga.l_2.N. Only color, fontStyle,
        // fontWeight and the family vary.
        return x0_2.b(0, color, fontStyle, fontWeight, byteBufferCreationFontFamily, 0, 0, ga.l_2.N(1.25f, 8589934592L), 16646097);
    }


}
