package app.logoptions

import app.log.ui.LogOptionsFragment
import app.logs.LogViewModel
import app.logs.LogYearFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The year log's options sheet; its rows go to the view model of the year log that shows it. */
class LogYearOptionsBottomSheetFragment : LogOptionsFragment<LogViewModel>() {

    override fun createViewModel(): LogViewModel =
        parentFragmentManager.fragments.filterIsInstance<LogYearFragment>().first().viewModel<LogViewModel>().value
}
