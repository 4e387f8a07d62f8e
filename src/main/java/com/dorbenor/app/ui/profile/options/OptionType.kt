package com.dorbenor.app.ui.profile.options

import com.dorbenor.app.R

/**
 * Which setting the options screen lets the user pick a duration for.
 */
enum class OptionType(val labelResId: Int) {
    WakeUpWindow(R.string.sleep_settings_wake_up_window),
    GentleAwakeningFirst(R.string.sleep_settings_gentle_awakening),
    LorsaZo(R.string.sleep_settings_sleep_aids),
    Snooze(R.string.general_snooze);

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
