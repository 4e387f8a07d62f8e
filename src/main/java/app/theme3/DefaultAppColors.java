package app.theme3;

import androidx.compose.material3.ColorScheme;

/** The app's one colour set (AppColors.Companion, AppColors.Default). */
public final class DefaultAppColors extends AppColors {

    /** The Material colour scheme of the app's screens: the dark scheme with white text. */
    public ColorScheme colorScheme() {
        return createTextFieldColors();
    }
}
