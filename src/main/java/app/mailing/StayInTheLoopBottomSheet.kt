package app.mailing

import androidx.fragment.compose.content
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseBottomSheetDialogFragment
import com.dorbenor.app.R
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import theme.AppTheme

class StayInTheLoopBottomSheet : BaseBottomSheetDialogFragment(0) {

    override val screenName: String = "stay_in_the_loop_pop_up"

    override fun getTheme(): Int = R.style.BottomSheetDialogWithTransparentNav

    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // The pop-up sign-up (MailingPopupContent: the newsletter flow from the pop-up) in the app theme; skip and
        // proceed both close the sheet.
        return content { AppTheme { NewsletterFlow({ dismissAllowingStateLoss() }, { dismissAllowingStateLoss() }, Source.POP_UP, Origin.POP_UP) } }
    }
}
