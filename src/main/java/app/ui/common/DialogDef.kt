package app.ui.common

import app.res.DialogText
import com.dorbenor.ui.dialog.DialogButtonType

/**
 * A dialog to show: [type] tells the dialogs apart and is handed back to [DialogListener.onButtonClick]
 * with the clicked button; [buttons] gives each button its label.
 */
data class DialogDef(
    val type: Any,
    val buttons: Map<DialogButtonType, DialogText>,
    val title: DialogText,
    val message: DialogText?,
)
