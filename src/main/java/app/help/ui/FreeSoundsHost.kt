package app.help.ui

/** The sleep-rating sheet's handler: its content calls [submitSleepRating] when the user confirms. */
interface FreeSoundsHost {
    fun submitSleepRating()
}
