/*
 * Reloads the editor's reminders when a fragment result arrives under the key for its mode. Mode 0
 * reacts only to "addReminders" and any other mode only to "editReminders", so other keys are
 * ignored. The result bundle itself is never read.
 */
package app.bedtime.reminder

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.dorbenor.app.ui.settings.reminder.BedtimeReminderEditorFragment

class ReminderResultListener(
    private val fragment: BedtimeReminderEditorFragment,
    private val mode: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (mode) {
            0 -> {
                if (requestKey == "addReminders") {
                    (fragment.viewModel as ReminderEditorViewModel).reloadReminders()
                }
            }

            else -> {
                if (requestKey == "editReminders") {
                    (fragment.viewModel as ReminderEditorViewModel).reloadReminders()
                }
            }
        }
    }
}
