package app.home2

import app.time.TimeOfDay
import com.dorbenor.ui.widget.SleepTimePickerType

/** What the home screen's controls call: its buttons, and the picker when its time or mode changes. */
interface DataManagementEventHandler {
    fun onSleepClicked()

    fun onSoundsClicked()

    fun onSettingsClicked()

    fun onReferralsClicked()

    fun onSupportUsClicked()

    /** The picker settled on [time] with the alarm mode [type]. */
    fun onAlarmPicked(time: TimeOfDay, type: SleepTimePickerType)
}
