/*
 * Pairs a button label and style with the listener it runs on click.
 */
package dialogs

import android.view.View
import com.dorbenor.app.ui.dialog.AlertButtonStyle

data class AlertButton(
    val text: String,
    val style: AlertButtonStyle,
    val clickListener: View.OnClickListener
)
