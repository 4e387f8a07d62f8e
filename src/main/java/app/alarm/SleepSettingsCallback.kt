package app.alarm

import android.view.View
import app.ui.binding.SleepSettingsBinding
import com.dorbenor.app.ui.customview.SleepSettingsItemView

/** The sheet's row actions and binding lookup under the name SleepSettingsFragment calls (kinds 0 to 6 and 7). */
typealias SleepSettingsCallback = SleepSettingsAction

/** Runs a row's action on a click; its Unit result is dropped. */
fun View.setClickAction(action: SleepSettingsAction) = setOnClickListener { action.invoke() }

// The sheet's rows under the names the fragment reads, by SleepSettingsBinding's constructor order
val SleepSettingsBinding.sleepSettingsAlarmSound: SleepSettingsItemView get() = alarmTime
val SleepSettingsBinding.sleepSettingsAlarmType: SleepSettingsItemView get() = bedtimeTime
val SleepSettingsBinding.sleepSettingsBedtimeReminder: SleepSettingsItemView get() = notification
val SleepSettingsBinding.sleepSettingsGentleAwakening: SleepSettingsItemView get() = noticeDelay
val SleepSettingsBinding.sleepSettingsLorsaZo: SleepSettingsItemView get() = notificationSwitch
val SleepSettingsBinding.sleepSettingsRenleFen: SleepSettingsItemView get() = repeatSwitch
val SleepSettingsBinding.sleepSettingsWakeUpWindow: SleepSettingsItemView get() = ringtone
