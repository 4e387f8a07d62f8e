package app.theme3;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.x0_2;

import h1.m0_2;

/**
 * Holds a {@link Typography} whose text styles all use the sans font family, but for display large (Material's).
 */
public abstract class TypographyTokens {
    /** Built from the base styles, each set to the sans font family. */
    public static final Typography typography = new Typography(
            m0_2.d,
            x0_2.a(m0_2.e, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.f, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.g, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.h, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.i, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.m, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.n, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.o, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.a, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.b, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.c, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.j, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.k, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183),
            x0_2.a(m0_2.l, 0, 0, null, null, FontFamilies.sansFontFamily, 0, 0, 0, null, null, 0, 16777183));
}
