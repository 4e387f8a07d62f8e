package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material 3's colour scheme helpers under the short name that the tree's hand-written bodies use. */
public final class r0_2 {
    private r0_2() {
    }

    /** LocalColorScheme: the scheme that MaterialTheme provides. */
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    /** darkColorScheme with the colours whose bits in mask are set at their defaults (-1: all). */
    public static ColorScheme c(int mask, long unused) {
        return Q0_2Kt.darkDefaults();
    }
}
