/*
 * Shows three wake-up windows in a bottom sheet, each a frame wrapping a radio button, and stores
 * the tapped one in the alarm settings through the view model. The binding and the window-to-frame
 * pairs are built lazily per view lifecycle, so they are read only from onViewCreated on. A tap
 * copies the current alarm with the new window. The tap itself never checks a button; instead the
 * observer on the repository store checks the one whose window equals the stored value.
 */
package app.wakeup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import app.alarm5.FormattingResources
import app.graphics.tint
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.util2.SharedHelpers.Companion.lazyLifecycleValue as viewLifecycleLazy
import app.util4.primaryColor
import app.util4.setClickAction
import com.dorbenor.app.R
import com.dorbenor.app.databinding.FragmentSleepSettingsWakeupBinding
import com.dorbenor.app.model.WakeUpWindow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WakeUpSettingsFragment :
    BaseBottomSheetDialogFragment(R.layout.fragment_sleep_settings_wakeup) {

    /**
     * Bound per view lifecycle to the sheet's own layout (requireChild(), inside the sheet's
     * frame), so it is only usable after the view exists.
     */
    private val wakeupBinding by viewLifecycleLazy {
        FragmentSleepSettingsWakeupBinding.bind(requireChild())
    }

    /**
     * Each frame's first child must be a RadioButton, since both loops in onViewCreated cast it.
     */
    private val windowPairs: List<Pair<WakeUpWindow, FrameLayout>> by viewLifecycleLazy {
        with(wakeupBinding) {
            listOf(
                WakeUpWindow.MINS_10 to afterSleepIgnore,
                WakeUpWindow.MINS_15 to smartWakeHalfAwake,
                WakeUpWindow.MINS_20 to smartWakeAwake,
            )
        }
    }

    private val viewModel: WakeUpViewModel by viewModel()

    private val formatter: FormattingResources by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        windowPairs.forEach { (wakeUpWindow, frame) ->
            with(frame.getChildAt(0) as RadioButton) {
                if (!isInEditMode) {
                    buttonTintList = ColorStateList.valueOf(tint(primaryColor))
                }
                // The minutes serve as both the format argument and the plural quantity, so 15
                // picks the plural form and prints 15.
                text = formatter.getPluralString(
                    arrayOf(wakeUpWindow.minutes),
                    R.plurals._0025d_MINUTE,
                    wakeUpWindow.minutes,
                )
            }
            frame.setClickAction {
                viewModel.updateSettings { it.copy(wakeWindow = wakeUpWindow) }
            }
        }

        // Keep the radio buttons in sync with the stored wake-up window
        viewModel.repo.store.observe(viewLifecycleOwner) { settings ->
            windowPairs.forEach { (wakeUpWindow, frame) ->
                (frame.getChildAt(0) as RadioButton).isChecked = settings.wakeWindow == wakeUpWindow
            }
        }
    }
}
