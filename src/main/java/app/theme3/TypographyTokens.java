package app.theme3;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.x0_2;

/**
 * Holds a {@link Typography} whose text styles all use the sans font family, but for display large (Material's).
 */
public abstract class TypographyTokens {
    /** Material's default text styles, one a role. */
    private static final Typography materialDefaults = new Typography();

    /** Built from the base styles, each set to the sans font family. */
    public static final Typography typography = new Typography(
            materialDefaults.getDisplayLarge(),
            x0_2.a(materialDefaults.getDisplayMedium(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getDisplaySmall(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getHeadlineLarge(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getHeadlineMedium(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getHeadlineSmall(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getTitleLarge(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getTitleMedium(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getTitleSmall(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getBodyLarge(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getBodyMedium(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getBodySmall(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getLabelLarge(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getLabelMedium(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(materialDefaults.getLabelSmall(), 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183));
}
