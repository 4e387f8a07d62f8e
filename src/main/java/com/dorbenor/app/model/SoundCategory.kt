package com.dorbenor.app.model

import androidx.annotation.StringRes
import com.dorbenor.app.R

/**
 * The groups that the app's sounds are listed under: its own recordings, the user's custom sounds,
 * the alarm sounds (gentle and loud) and the sleep meditations.
 */
enum class SoundCategory(@StringRes val titleResId: Int) {
    Originals(R.string.sound_category_originals),
    Custom(R.string.menu_premixes),
    Alarm(R.string.sound_subtitle_alarm),
    AlarmLoud(R.string.sound_category_alarm_loud),
    Meditations(R.string.menu_guided_meditations),
}
