package com.dorbenor.ui.widget

import androidx.annotation.DrawableRes
import com.dorbenor.app.R

/**
 * The alarm modes that the home screen's time picker offers, in the order of AlarmType (the view
 * model picks one by the alarm type's position): None is no alarm. [iconRes] is the picker's icon.
 */
enum class SleepTimePickerType(@DrawableRes val iconRes: Int) {
    None(R.drawable.ic_picker_no_alarm),
    Smart(R.drawable.ic_picker_smart_alarm),
    Standard(R.drawable.ic_picker_standard_alarm),
}
