package app.prirovel

import android.view.View
import app.ui.dialog.BaseBottomSheetDialogFragment
import com.dorbenor.app.R

/** The personalisation sheet of the log pages: the personal goal items of its layout. */
class PersonalisationFragment : BaseBottomSheetDialogFragment(R.layout.fragment_personalization_view) {

    /** The sheet's content view, the root of its layout. */
    fun bindingRoot(): View = sheetBinding.root.child!!
}
