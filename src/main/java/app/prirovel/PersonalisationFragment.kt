package app.prirovel

import android.view.View
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.ui.screens.IndexedSupplier
import app.ui.screens.ViewModelInitializer
import com.dorbenor.app.R

/** The personalisation sheet of the log pages: the personal goal items of its layout. */
class PersonalisationFragment : BaseBottomSheetDialogFragment(R.layout.fragment_personalization_view) {

    /** The sheet's view model, created on first access. */
    @Suppress("UNCHECKED_CAST")
    val viewModel: PriroVelViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(5, this, IndexedSupplier(this, 4))
    ) as Lazy<PriroVelViewModel>

    /** The sheet's content view, the root of its layout. */
    fun bindingRoot(): View = sheetBinding.root.child!!
}
