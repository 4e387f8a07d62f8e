package app.renlefen

import android.widget.CompoundButton
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import app.concurrency.CoroutineLauncher
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.util4.transformValue
import app.settings.SettingsStore

/**
 * One listener serves two screens. caseId 0 needs a RenleFenBottomSheet owner, and any other
 * value needs a LogOptionsFragment, or the cast throws ClassCastException.
 */
class RenleFenCheckListener(

    val owner: BaseBottomSheetDialogFragment,

    val caseId: Int,

    ) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (this.caseId) {
            0 -> {
                val sheet = this.owner as RenleFenBottomSheet
                val viewModel = sheet.viewModel
                val settings = viewModel.settings as SettingsStore
                // The setting is written before the state update, so both hold the new checked
                // value.
                settings.showRenleFenBeforeSleeping = isChecked
                viewModel.uiState.transformValue(SleepNoteCopyFunction(isChecked, 0))
                return
            }

            else -> {
                // Kinds other than 0: RenleFenCheckListenerUnused.kt
            }
        }
    }
}
