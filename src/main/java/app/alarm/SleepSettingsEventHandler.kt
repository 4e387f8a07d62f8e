/*
 * Turns alarm view-model output into screen changes for the sleep settings sheet. Kind 0 treats
 * its argument as a SleepSettingsUiState and fills the sheet's rows, while any other kind treats
 * it as a SleepEvent and opens the matching sheet or destination. Enabled flags and subtitles come
 * straight from the state's derived fields, so row behavior changes belong there.
 */
package app.alarm

import android.graphics.drawable.LevelListDrawable
import androidx.core.os.bundleOf
import app.bedtime.reminder.ReminderHostFragment
import androidx.navigation.fragment.NavHostFragment.Companion as ArrayUtils
import app.util4.capitalize
import app.wakeup.WakeUpSettingsFragment
import com.dorbenor.app.R
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import com.dorbenor.app.ui.renlefen.RenleFenContext

class SleepSettingsEventHandler(val fragment: SleepSettingsFragment, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val state = arg as SleepSettingsUiState
                val binding = fragment.binding.value

                // Set content
                val alarmTypeItem = binding.sleepSettingsAlarmType
                val alarmSoundItem = binding.sleepSettingsAlarmSound
                val gentleAwakeningItem = binding.sleepSettingsGentleAwakening

                (alarmTypeItem.imageDrawable as LevelListDrawable).level = state.alarmIconLevel
                alarmTypeItem.titleText = fragment.getString(state.alarmSubtitleRes).capitalize()
                alarmTypeItem.subtitleText = state.alarmType
                binding.sleepSettingsWakeUpWindow.subtitleText = state.wakeUpWindow
                // Only a smart alarm enables the wake-up window row; gentle awakening below needs
                // a smart or standard alarm, and alarm sound accepts any type but NO_ALARM.
                binding.sleepSettingsWakeUpWindow.isEnabled = state.isSmartAlarm
                val resources = fragment.resources
                val renleFenCount = state.renleFenCount
                // Zero selections shows a fixed string; otherwise the plural receives the count
                // twice, once to choose the form and once as the format argument, so 3 picks the
                // plural form filled with 3.
                binding.sleepSettingsRenleFen.subtitleText = if (renleFenCount == 0) {
                    resources.getString(2131952793)
                } else {
                    resources.getQuantityString(R.plurals._0025d_SELECTED_SINGULAR, renleFenCount, renleFenCount)
                }
                gentleAwakeningItem.subtitleText = state.gentleAwakening
                gentleAwakeningItem.isEnabled = state.hasAlarmSettings
                alarmSoundItem.subtitleText = state.alarmSound
                alarmSoundItem.isEnabled = state.alarmOn
                binding.sleepSettingsLorsaZo.subtitleText = state.lorsaZo
                binding.sleepSettingsBedtimeReminder.subtitleText = state.bedtimeReminders
            }
            else -> when (val navEvent = arg as SleepEvent) {
                is RenleFen -> {
                    // The pending session id travels inside the sheet's arguments under the key
                    // context, tagged as opened from home.
                    RenleFenBottomSheet().apply {
                        arguments = bundleOf(
                            "context" to RenleFenContext(
                                navEvent.pendingSessionId,
                                RenleFenBottomSheet.Source.FROM_HOME
                            )
                        )
                    }.show(fragment.parentFragmentManager, "RenleFenBottomSheet")
                }
                SleepDialogState.CLOSED -> {
                    WakeUpSettingsFragment().show(fragment.parentFragmentManager, "WakeUpWindowBottomSheet")
                }
                // These three cases dismiss the sheet, then pass through the sounds tab before
                // reaching their destination.
                SleepDialogState.ALARM_SOUND -> SleepSettingsFragment.navigateTo(fragment, R.id.gentle_awakening_settings)
                SleepDialogState.IDLE -> SleepSettingsFragment.navigateTo(fragment, R.id.alarm_sounds_settings)
                SleepDialogState.ALARM_TYPE -> SleepSettingsFragment.navigateTo(fragment, R.id.nav_sleep_aids_settings)
                // Dismisses first, then navigates straight to the bedtime reminder settings
                // without the sounds tab.
                SleepDialogState.ALARM_SET -> {
                    fragment.dismissAllowingStateLoss()
                    ArrayUtils.findNavController(fragment).navigate(R.id.bedtime_reminder_settings, null, null)
                }
                SleepDialogState.NO_ALARM -> {
                    fragment.dismissAllowingStateLoss()
                    // The reminder sheet is shown on the activity's fragment manager, with a
                    // request key, a cancel label and no uuid.
                    ReminderHostFragment().apply {
                        arguments = bundleOf(
                            "requestKey" to "bedtimeReminder",
                            "cancelText" to R.string.cancel,
                            "uuid" to null,
                        )
                    }.show(fragment.requireActivity().supportFragmentManager, "BedtimeReminderBottomSheet")
                }
            }
        }
    }
}
