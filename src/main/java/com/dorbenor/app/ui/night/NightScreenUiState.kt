package com.dorbenor.app.ui.night

import androidx.compose.ui.graphics.Color
import com.dorbenor.app.R

/** What the night screen shows: its page and the warning above the panel. */
class NightScreenUiState {

    /** The pages of the night screen, from going to bed to the morning and its details. */
    enum class Screen {
        GoodNight,
        Sleep,
        Alarm,
        Morning,
        Detail,
    }

    /**
     * The warning shown over the night screen. [None] shows nothing; [messageRes] 0 means no body
     * text; [Color.Unspecified] as [tint] draws the icon in its own colours.
     */
    enum class Warning(val iconRes: Int, val tint: Color, val titleRes: Int, val messageRes: Int) {
        None(0, Color.Unspecified, 0, 0),
        PermissionMissing(
            R.drawable.ic_night_warning, Color(0xFFE57373),
            R.string.night_warning_permission_title, R.string.night_warning_permission_message,
        ),
        ImprovePerformance(
            R.drawable.ic_night_warning, Color(0xFFFFB74D),
            R.string.night_warning_performance_title, R.string.night_warning_performance_message,
        ),
        BatteryCharger(R.drawable.ic_night_warning, Color(0xFF81C784), R.string.night_warning_charger_title, 0),
    }
}
