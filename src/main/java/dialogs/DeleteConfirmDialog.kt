/*
 * Shows a two-button delete confirmation whose body resource id comes from the "body" argument.
 * sendResult reports the style of the pressed button back through the activity's fragment manager,
 * under the caller's request key.
 */
package dialogs

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dorbenor.app.ui.dialog.AlertButtonStyle

class DeleteConfirmDialog : BaseAlertDialog() {

    override val bodyResId: Int
        get() = requireArguments().getInt("body")

    override fun getButtons() = listOf(
        AlertButton(
            getString(2131951924),
            AlertButtonStyle.NEGATIVE,
            DeleteClickListener(this, 0)
        ),
        AlertButton(
            getString(2131951981),
            AlertButtonStyle.DESTRUCTIVE,
            DeleteClickListener(this, 1)
        ),
    )

    fun sendResult(buttonStyle: AlertButtonStyle) {
        val args = requireArguments()
        val result = bundleOf("resultDeleteButton" to buttonStyle)
        // The result carries every original argument plus "resultDeleteButton". Because
        // putAll(result) runs second, that key wins if the arguments already held it.
        val merged = Bundle().apply {
            putAll(args)
            putAll(result)
        }
        // Throws IllegalArgumentException when the arguments lack "requestKey".
        requireActivity().supportFragmentManager.setFragmentResult(
            requireArguments().getString("requestKey")
                ?: throw IllegalArgumentException("Missing 'requestKey' in arguments"),
            merged)
    }
}
