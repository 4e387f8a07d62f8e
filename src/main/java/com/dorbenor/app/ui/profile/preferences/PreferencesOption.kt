/*
 * Names the preferences screen's rows; their declaration order gives each row its ordinal.
 */
package com.dorbenor.app.ui.profile.preferences

/** The rows of the preferences screen. */
enum class PreferencesOption {
    IS_PROMPT_FOR_SLEEP_NOTES_ENABLED,
    DAILY_GOAL_BEFORE,
    ALARM_PICKER_MINUTES_ENABLED,
    DEVICE_PLACEMENT,
    DISABLE_BATTERY_OPTIMIZATION,
    SHOW_MORNING_SCREEN,
    IS_SLEEP_RATING_PROMPT_ENABLED,
    WEATHER_FORECAST,
}
