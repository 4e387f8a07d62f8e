package com.dorbenor.app.ui.profile.options

/**
 * Which setting the options screen lets the user pick a duration for.
 */
enum class OptionType {
    WakeUpWindow,
    GentleAwakeningFirst,
    LorsaZo,
    Snooze;

    companion object {
        /** The names that the navigation actions give the same options. */
        @JvmField
        val SOFT_AWAKENING_DURATION = GentleAwakeningFirst

        @JvmField
        val SLEEP_AIDS = LorsaZo

        @JvmField
        val ALARM_SNOOZE = Snooze
    }
}
