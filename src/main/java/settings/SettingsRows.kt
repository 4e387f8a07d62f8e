package settings

import app.discover.DiscoverState
import app.res.resText
import app.settings3.ClickableItem
import com.dorbenor.app.R
import com.dorbenor.app.ui.settings.SettingsOption

/**
 * The settings menu's rows, one per option that SettingsViewModel handles: the everyday rows, and
 * the debug options once the debug state (SleepSettingsHolder's debug taps) is above zero.
 */
fun DiscoverState.onDebugStateChanged(debugState: Any?) {
    val options = listOf(
        SettingsOption.PREFERENCES to R.string.preferences_title,
        SettingsOption.SOUND_CHECK to R.string.tone_settings_title,
        SettingsOption.NEWSLETTER to R.string.settings_option_newsletter,
        SettingsOption.COLOR_THEMES to R.string.themes_title,
        SettingsOption.SEND_FEEDBACK to R.string.settings_option_send_feedback,
        SettingsOption.RATE_APP to R.string.settings_option_rate_app,
        SettingsOption.AUTO_BACKUP to R.string.settings_option_auto_backup,
        SettingsOption.BUY_GOLD to R.string.settings_option_buy_gold,
    ) + if (debugState as Int > 0) listOf(
        SettingsOption.DEMO_MODE to R.string.settings_option_demo_mode,
        SettingsOption.DELETE_DEMO_DATA to R.string.settings_option_delete_demo_data,
        SettingsOption.TOGGLE_ZOOM_CHART to R.string.settings_option_toggle_zoom_chart,
        SettingsOption.SHOW_WINDOW to R.string.settings_option_show_window,
        SettingsOption.TOGGLE_TAGS to R.string.settings_option_toggle_tags,
        SettingsOption.TOGGLE_BACKUP to R.string.settings_option_toggle_backup,
        SettingsOption.WEAK_CONDITIONS to R.string.settings_option_weak_conditions,
        SettingsOption.SET_SICK_VALUE to R.string.settings_option_set_sick_value,
        SettingsOption.PIN_CODE to R.string.settings_option_pin_code,
    ) else emptyList()
    list = options.map { (option, title) -> ClickableItem(option, resText(title)) }
}
