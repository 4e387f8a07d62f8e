package app.renlefen

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.dorbenor.app.R

/**
 * The hint shown at the bottom of the sleep-notes sheet while edit mode is on
 * (RenleFenStateHandler attaches it to the sheet's snackBarAnchor, and detaches it with null).
 */
class EditModeSnackbar {
    private var snackbar: Snackbar? = null

    fun attachTo(anchor: View?) {
        snackbar?.dismiss()
        snackbar = anchor?.let {
            Snackbar.make(it, R.string.notes_edit_mode_hint, Snackbar.LENGTH_INDEFINITE).apply { show() }
        }
    }
}
