package app.alarm

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment.Companion as ArrayUtils
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.ui.screens.IndexedSupplier
import app.ui.screens.ViewModelInitializer
import app.ui.binding.SleepSettingsBinding
import app.util2.SharedHelpers.Companion.lazyLifecycleValue
import app.util4.setClickAction
import com.dorbenor.app.R

/**
 * Dialog fragment that displays the sleep settings.
 */
class SleepSettingsFragment : BaseBottomSheetDialogFragment(R.layout.fragment_sleep_settings) {

    companion object {
        /** Dismisses this dialog, then navigates to the sounds tab and on to [destination]. */
        @JvmStatic
        fun navigateTo(fragment: SleepSettingsFragment, destination: Int) {
            // Close dialog immediately
            fragment.dismissAllowingStateLoss()
            // The sounds tab is always entered first and destination second; swapping the two
            // calls changes which screen ends up on top.
            with(ArrayUtils.findNavController(fragment)) {
                navigate(R.id.navigation_sounds, null, null)
                navigate(destination, null, null)
            }
        }
    }

    /** View binding of the sheet's layout. */
    val binding = lazyLifecycleValue { SleepSettingsCallback(this, 7).invoke() as SleepSettingsBinding }

    /** Sleep settings view model. */
    val viewModel: AlarmViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(2, this, IndexedSupplier(this, 1))
    ) as Lazy<AlarmViewModel>

    /** Reports the dismissal through the activity's fragment manager. */
    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including configuration changes, so the event does not always
        // mean the user closed the sheet. The Bundle is empty.
        requireActivity().supportFragmentManager.setFragmentResult("sleep_settings_dismissed", Bundle())
    }

    /** View created, set up UI content and listeners */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Add listeners
        with(binding.value) {
            // Each index given to SleepSettingsCallback selects the action for one row; 7 is the
            // index used for the binding.
            sleepSettingsWakeUpWindow.setClickAction(SleepSettingsCallback(this@SleepSettingsFragment, 0))
            sleepSettingsGentleAwakening.setClickAction(SleepSettingsCallback(this@SleepSettingsFragment, 1))
            sleepSettingsAlarmSound.setClickAction(SleepSettingsCallback(this@SleepSettingsFragment, 2))
            sleepSettingsRenleFen.setClickAction(SleepSettingsCallback(this@SleepSettingsFragment, 3))
            sleepSettingsAlarmType.setClickAction(SleepSettingsCallback(this@SleepSettingsFragment, 4))
            sleepSettingsLorsaZo.setClickAction(SleepSettingsCallback(this@SleepSettingsFragment, 5))
            sleepSettingsBedtimeReminder.setClickAction(SleepSettingsCallback(this@SleepSettingsFragment, 6))
        }

        // Set listener to handle value change
        viewModel.liveData.observe(viewLifecycleOwner, FunctionObserver(0, SleepSettingsEventHandler(this, 0)))
        // Both observers follow viewLifecycleOwner, so they stop when the view is destroyed. Each
        // wraps its own handler instance, so the two never compare equal.
        viewModel.stateHolder.observe(viewLifecycleOwner, FunctionObserver(0, SleepSettingsEventHandler(this, 1)))
    }
}
