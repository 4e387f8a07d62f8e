// Branches of RenleFenCheckListener for kinds no file creates; kept out of the build (not-built.txt)
package app.renlefen

import android.widget.CompoundButton
import androidx.compose.foundation.text.selection.o2_2
import androidx.lifecycle.viewModelScope
import app.concurrency.CoroutineLauncher
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.ui.logoptions.LogOptionsFragment

class RenleFenCheckListenerUnused(

    val owner: BaseBottomSheetDialogFragment,

    val caseId: Int,

    ) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // There is only the else branch, so every caseId behaves the same.
        when (this.caseId) {
            else -> {
                // The owner must be a LogOptionsFragment, or this cast throws.
                val fragment = this.owner as LogOptionsFragment
                val viewModel = fragment.viewModel
                // The new checked state is handed to o2_2 together with the fragment's view model,
                // and the launch uses that view model's scope.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, o2_2(viewModel, isChecked, null, 4), 3
                )
            }
        }
    }
}
