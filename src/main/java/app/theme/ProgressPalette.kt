package app.theme

import app.theme3.AppColors

/** The colours of the progress rings, as packed colour values; [duration] draws the sleep duration ring. */
class ProgressPalette(val duration: Long) {
    companion object {
        /** The app's primary colour for every ring. */
        val Default = ProgressPalette(AppColors.Default.primary)
    }
}
