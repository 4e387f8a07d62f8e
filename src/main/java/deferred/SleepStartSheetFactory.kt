package deferred

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.home.NotificationPermissionFragment
import app.speech2.SettingsDialogFragment
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet
import com.dorbenor.app.ui.permission.mic.MicPermissionSheetFactory
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.placement.PlacementSheetFactory
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import com.dorbenor.app.ui.renlefen.RenleFenContext

/**
 * The sheets of the sleep start flow (StartSleepSessionAction, which knows this factory as
 * SegmentSourceFactory, whose kind 4 is a migration step): 7 the mic permission, 8 the
 * notification permission, 9 the device placement, 10 the sleep notes and 11 the daily goal.
 * Each reports to MainActivity's listener of its request key, which moves the flow on.
 */
class SleepStartSheetFactory(val kind: Int) : () -> DialogFragment {
    override fun invoke(): DialogFragment = when (kind) {
        7 -> MicPermissionSheetFactory.newInstance("RequestMicPermissionSheet", MicPermissionBottomSheet.Style.SLEEP)
        8 -> NotificationPermissionFragment()
        9 -> PlacementSheetFactory.newInstance(PlacementBottomSheet.Source.FROM_SLEEP_BUTTON)
        10 -> RenleFenBottomSheet().apply {
            arguments = bundleOf("context" to RenleFenContext(null, RenleFenBottomSheet.Source.FROM_SLEEP_BUTTON))
        }
        // The goal of the coming night, posting the request key that MainActivity listens to.
        else -> SettingsDialogFragment.newInstance("RequestDailyGoal", null, null, true)
    }
}
