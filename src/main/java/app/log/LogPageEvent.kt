package app.log

import androidx.navigation.fragment.findNavController
import app.core.OverlayDialogHelper
import app.log.ui.WmyChooserFragment
import app.theme2.Trends
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.LogFragment
import org.koin.android.ext.android.get

/** What LogViewModel asks the log screen to do; each event carries it out on the fragment. */
sealed interface LogPageEvent {

    fun handle(fragment: LogFragment)

    /** The upgrade sheet, with the full trends view as its origin. */
    object ShowUpgrade : LogPageEvent {
        override fun handle(fragment: LogFragment) {
            fragment.get<OverlayDialogHelper>().showOverlay(fragment.requireActivity(), Trends.INSTANCE)
        }
    }

    /** The options sheet of the week, month or year page in the container. */
    object ShowOptions : LogPageEvent {
        override fun handle(fragment: LogFragment) {
            (fragment.childFragmentManager.findFragmentById(R.id.fragmentContainer) as? WmyChooserFragment)?.setupViews()
        }
    }

    /** Leaves the log screen: back in the navigation graph, or out of the app where it is the first screen. */
    object Close : LogPageEvent {
        override fun handle(fragment: LogFragment) {
            if (!fragment.findNavController().popBackStack()) fragment.requireActivity().finish()
        }
    }
}
