package app.log.week.options

import app.dependency.LogOverviewViewModel
import com.dorbenor.app.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The week log's options sheet; its rows go to the view model of the week page shown in the log screen's container. */
class LogWeekOptionsBottomSheet : app.log.ui.LogOptionsFragment<LogOverviewViewModel>() {

    override fun createViewModel(): LogOverviewViewModel =
        parentFragmentManager.findFragmentById(R.id.fragmentContainer)!!.getViewModel()
}
