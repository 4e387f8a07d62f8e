package dialogs

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dorbenor.app.ui.dialog.AlertButtonStyle

/** The buttons of [DeleteConfirmDialog]: 0 keeps the item, any other value deletes it. */
class DeleteClickListener(private val dialog: DeleteConfirmDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.sendResult(if (which == 0) AlertButtonStyle.NEGATIVE else AlertButtonStyle.DESTRUCTIVE)
        dialog.dismiss()
    }
}

/**
 * The buttons of [RetryConfirmDialog]: 0 closes it, any other value also posts an empty result
 * under the dialog's tag, so the screen that showed it tries again.
 */
class RetryClickListener(private val dialog: RetryConfirmDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = dialog.tag
        if (which != 0 && tag != null) {
            dialog.parentFragmentManager.setFragmentResult(tag, android.os.Bundle())
        }
        dialog.dismiss()
    }
}

/** The OK button of [SettingsResumeDialog]: closes the dialog that holds the button. */
class SettingsResumeClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentManager.findFragment<DialogFragment>(view).dismiss()
    }
}
