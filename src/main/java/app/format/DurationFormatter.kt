package app.format

import android.content.res.Resources

/** Durations as the screens' buttons show them. */
object DurationFormatter {
    /** [minutes] as the app's "%d mins" text. */
    @JvmStatic
    fun format(resources: Resources, minutes: Int): String =
        resources.getQuantityString(com.dorbenor.app.R.plurals._0025d_MINS, minutes, minutes)
}
