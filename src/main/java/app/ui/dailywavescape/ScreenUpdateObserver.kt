package app.ui.dailywavescape

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.core.OverlayDialogHelper
import app.base.BaseAudioFragment
import belmenia.BelmeniaEvent
import androidx.core.os.bundleOf
import app.bedtime.reminder.EditReminderAction
import app.bedtime.reminder.FinishEvent
import app.bedtime.reminder.ReminderEditorEvent
import app.bedtime.reminder.ReminderHostFragment
import app.bedtime.reminder.SaveReminderEvent
import app.home2.Referrals
import app.home2.Settings
import app.home2.Sounds
import app.home2.Upgrade
import app.sleep.soundcheck.ToneSettingsEvent
import com.dorbenor.app.R
import com.dorbenor.app.ui.sounds.SheetContent
import events.DismissEvent
import org.koin.android.ext.android.get
import overlayhost.showOverlayContent

/**
 * Acts on the one-off events of a screen's view model, observed on [fragment]'s view lifecycle;
 * [kind] is the screen: 0 the Belmenia tab (back while the overlays show leaves it; a start without the microphone
 * permission asks for it, and the tab starts when it resumes with the permission), 1 the bedtime reminder list (add and edit open the reminder sheet, back closes the list), 3 the tone settings (every event closes the screen: saved, cancelled or
 * dismissed), 4 the home screen (the upgrade sheet, the sounds tab, the sleep button, the referral sheet).
 */
class ScreenUpdateObserver(private val fragment: Fragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> when (value) {
                BelmeniaEvent.Exit -> fragment.findNavController().popBackStack()
                PaywallEvent.Dismissed -> (fragment as BaseAudioFragment).requestAudioPermission()
            }
            1 -> when (value) {
                // The add button and a tap on a reminder open the reminder sheet; its result reloads the list.
                SaveReminderEvent -> showReminderSheet("addReminders", null)
                is EditReminderAction -> showReminderSheet("editReminders", value.uuid)
                ReminderEditorEvent.Back, is FinishEvent -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            3 -> when (value) {
                // Back pops the screen from its navigation stack, or closes the activity that hosts it.
                DismissEvent, is ToneSettingsEvent -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            4 -> when (value) {
                // The helper is resolved from Koin at event time; the sheet is shown once per tag.
                is Upgrade -> fragment.get<OverlayDialogHelper>().showOverlay(fragment.requireActivity(), value.origin)
                is Sounds -> fragment.findNavController().navigate(R.id.navigation_sounds)
                // The home screen's sleep settings button opens the sleep settings sheet.
                Settings -> fragment.findNavController().navigate(R.id.sleep_settings)
                // The referral banner opens the referral sheet as the main screen's overlays do: the confirmation
                // sheet for a confirmed referral, else the referral screen (MainActionHandler's SheetContent 7 and 9).
                is Referrals -> showOverlayContent(fragment.requireActivity(), SheetContent(if (value.confirmation) 7 else 9))
                // The sleep button starts the flow as the bottom bar's sleep button does.
                app.home2.StartSleep -> app.main.screen.MainActivityLambda(fragment.requireActivity() as com.dorbenor.app.MainActivity, 1).invoke()
            }
            else -> throw IllegalArgumentException("ScreenUpdateObserver kind $kind")
        }
    }

    private fun showReminderSheet(requestKey: String, uuid: String?) {
        ReminderHostFragment().apply {
            arguments = bundleOf("requestKey" to requestKey, "cancelText" to R.string.cancel, "uuid" to uuid)
        }.show(fragment.requireActivity().supportFragmentManager, "BedtimeReminderBottomSheet")
    }
}
