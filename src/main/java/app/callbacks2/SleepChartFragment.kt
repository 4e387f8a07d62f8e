/*
 * Shows the sleep chart as a bottom sheet whose body is drawn with Compose and whose
 * ChartViewModel comes from a factory built lazily. Once the view exists, onViewCreated resolves
 * the view model and sends its one-shot events to SleepChartEventHandler, tied to the view's
 * lifecycle so observation ends when the view is destroyed.
 */
package app.callbacks2

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseBottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import app.wakeup.FunctionObserver
import app.tortavio.ScreenFactory
import app.ui.generated.SwitchLambda
import app.sleepsession.ViewModelFactory

class SleepChartFragment : BaseBottomSheetDialogFragment(0) {

    // Resolves the ChartViewModel on first use
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, ScreenFactory(this, 22), SwitchLambda(this, 11), 12)
    )

    override fun createContentView2(inflater: LayoutInflater, container: ViewGroup?): View {
        return content { q1.b_2(-1768512593, PanelContentFactory(this, 0), true).invoke(currentComposer, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading through the lazy delegate creates the view model on first access, here after the
        // base setup has run.
        val viewModel by viewModelLazy
        (viewModel as ChartViewModel).events.observe(
            viewLifecycleOwner,
            FunctionObserver(SleepChartEventHandler(this, 0))
        )
    }
}
