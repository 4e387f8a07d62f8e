/*
 * Shows the mailing-list pop-up content in a bottom sheet with transparent navigation, reported
 * under the screen name stay_in_the_loop_pop_up.
 */
package app.mailing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseBottomSheetDialogFragment
import com.dorbenor.app.R
import q1.b_2 as KeyedContent
import q1.composableAs

class StayInTheLoopBottomSheet : BaseBottomSheetDialogFragment(0) {

    override val screenName: String = "stay_in_the_loop_pop_up"

    override fun getTheme(): Int = R.style.BottomSheetDialogWithTransparentNav

    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // The content is created anew on each call, with this fragment as its first argument.
        val content = MailingPopupContent(this, 0)
        return com.google.common.reflect.a_2.q(this, composableAs(KeyedContent(74593678, content, true)))
    }
}
