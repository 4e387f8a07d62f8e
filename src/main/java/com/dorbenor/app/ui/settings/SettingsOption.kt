/*
 * Lists the rows of the settings screens; each row has a title resource and an optional icon,
 * which no entry sets.
 */
package com.dorbenor.app.ui.settings

import app.res.resText
import com.dorbenor.app.R

/** The rows of the settings screens; the settings menu's rows with their titles (and no icon drawn). */
enum class SettingsOption(titleRes: Int = 0, val icon: Int? = null) {
    NAME(R.string.onboarding_name_label),
    PREFERENCES(R.string.preferences_title),
    COLOR_THEMES(R.string.themes_title),
    BEDTIME_REMINDERS(R.string.sleep_settings_bedtime_reminder),
    SOUND_RECORDINGS(R.string.sound_recordings_title),
    SOUND_CHECK(R.string.tone_settings_title),
    HOW_TO_USE(R.string.how_to_use_title),
    INTRODUCTION(R.string.settings_option_introduction),
    FAQ(R.string.faq_title),
    NEWSLETTER(R.string.settings_option_newsletter),
    SEND_FEEDBACK(R.string.settings_option_send_feedback),
    /**
     * Entries without an argument use the default titleRes of 0, which still goes through resText.
     */
    RATE_APP,
    RATE_THE_APP(R.string.settings_option_rate_app),
    BUY_GOLD,
    AUTO_BACKUP,
    TOGGLE_BACKUP,
    PIN_CODE,
    DEBUG(R.string.settings_debug_mode),
    DEBUG_SPACE,
    DEMO_MODE,
    DELETE_DEMO_DATA,
    TOGGLE_ZOOM_CHART,
    TOGGLE_TAGS,
    SHOW_WINDOW,
    WEAK_CONDITIONS,
    SET_SICK_VALUE;

    /**
     * titleRes is only a constructor parameter, so only the resText result is kept, computed once
     * for each entry.
     */
    val title = resText(titleRes)
}
