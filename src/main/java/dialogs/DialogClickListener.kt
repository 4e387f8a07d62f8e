/*
 * Routes button clicks by an integer mode and casts the untyped owner to the dialog type that mode
 * expects. Only modes 0 and 1 have branches. Mode 0 opens the system app-details settings for this
 * package, and mode 1 posts a dismiss result and closes an InfoDialog.
 */
package dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

/**
 * The owner must match the mode's expected type: a CancelConfirmDialog for mode 0 and an
 * InfoDialog for mode 1. Otherwise the cast throws ClassCastException.
 */
class DialogClickListener(private val owner: Any, private val mode: Int) :
    View.OnClickListener {

    companion object {
        const val MODE_GO_TO_SETTINGS_BUTTON_CLICK: Int = 0
        const val MODE_DISMISS_BUTTON_CLICK: Int = 1
        const val MODE_START_DISCOUNT_FLOW: Int = 2
        const val MODE_NOTE_ICON_CLICKED: Int = 3
        const val MODE_INVOKE_CALLBACK: Int = 4
        const val MODE_SHOW_TRENDS_DATA_TYPE_DIALOG: Int = 5
        const val MODE_DISMISS: Int = 6
        const val MODE_OPTION_SELECTED: Int = 7
        const val MODE_TOGGLE_MUTE: Int = 8
        const val MODE_RESET_AUDIO_TRACK_SELECTOR: Int = 9
        const val MODE_SELECT_HANDLER: Int = 10
        const val MODE_RESET_TEXT_TRACK_SELECTOR: Int = 11
        const val MODE_HANDLE_MORE_OPTIONS_VISIBILITY_CHANGE: Int = 12

    }

    override fun onClick(view: View) {
        // The when has no else branch, so clicks in modes 2 to 12 do nothing.
        when(mode) {
            MODE_GO_TO_SETTINGS_BUTTON_CLICK -> {
                val dialog = (owner as CancelConfirmDialog)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The URI has the form "package:<name>", which the app-details settings action
                    // uses to pick which app to show.
                    val uri = Uri.fromParts("package", dialog.context?.packageName, null)
                    data = uri
                }
                // Starting the activity through the fragment needs the dialog to be attached to
                // its host at click time.
                dialog.startActivity(intent)
            }
            MODE_DISMISS_BUTTON_CLICK -> (owner as InfoDialog).apply {
                // Posts an empty bundle under "warning_dismissed" through the activity's fragment
                // manager, so listeners get no payload, and closes the dialog.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "warning_dismissed",
                    Bundle()
                )
                dismiss()
            }
        }
    }
}
