package app.mailing

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseBottomSheetDialogFragment
import com.dorbenor.app.R
import composables.KeyedContent

class StayInTheLoopBottomSheet : BaseBottomSheetDialogFragment(0) {

    override val screenName: String = "stay_in_the_loop_pop_up"

    override fun getTheme(): Int = R.style.BottomSheetDialogWithTransparentNav

    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val content = SheetContent(this, 0)
        return content { KeyedContent(74593678, content, true).invoke(currentComposer, 0) }
    }
}
