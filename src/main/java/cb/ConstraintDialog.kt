package cb

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * The window of a BaseConstraintDialogFragment. It fills the screen with no window background,
 * since the fragment_dialog layout draws its own dimmed background and centred container.
 */
class ConstraintDialog(val owner: AppCompatDialogFragment, context: Context, theme: Int) :
    AppCompatDialog(context, theme) {

    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
