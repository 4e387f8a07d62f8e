package app.theme3;

import androidx.compose.material3.ColorScheme;

/** The app's one colour set (AppColors.Companion, AppColors.Default). */
public final class DefaultAppColors extends AppColors {

    /** The Material colour scheme of the app's screens: the dark scheme with white text. */
    public ColorScheme colorScheme() {
        return createTextFieldColors();
    }

    /** The colours (ARGB) that new custom soundscapes take in turn. */
    public final java.util.List<Integer> miniDesigns = java.util.Arrays.asList(0xFF5C6BC0, 0xFF26A69A, 0xFFFFA726, 0xFFEC407A);
}
