// Branches of DispatchingLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 21: com/dorbenor/app/ui/renlefen/RenleFenViewModel.kt (as LazyValueProvider; waits on the sheet, RenleFenBottomSheet.Source)
// 27: app/coroutine/ReorderWidgetsFragment.kt
// (its body uses names no built file holds: databinding.FragmentWidgetsViewBinding, ReorderWidgetsFragment.bindingRoot, yc.b_2)
package app.lambda

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackAdapter as SessionIdLambda
import com.dorbenor.app.ui.renlefen.RenleFenViewModel
import app.renlefen.RenleFenViewModel as PrimarySleepNotesModel
import app.renlefen.RenleFenViewModel as SecondarySleepNotesModel
import com.dorbenor.app.R
import databinding.FragmentWidgetsViewBinding
import app.coroutine.ReorderWidgetsFragment as WidgetsFragment

class DispatchingLambdaPending(
  val receiver: Any?,
  val kind: Int,
) : Function0<Any?> {
  override fun invoke(): Any? = when (kind) {
    21 -> {
      val viewModel = receiver as RenleFenViewModel
      val args = viewModel.renleFenContext
      val renleFen = viewModel.renleFen
      val uiState = viewModel.stateView
      val factory = viewModel.factory
      // The choice depends on enum ordinals, so reordering the source enum changes which model is
      // built. Ordinal 1 gets SessionIdLambda kind 2. Ordinals 0 and 2 get kind 1.
      when (args.source.ordinal) {
        1 -> {
          val sleepSessionId = SessionIdLambda(viewModel, 2)
          val nav = viewModel.sessionStopwatch
          SecondarySleepNotesModel(uiState, renleFen, sleepSessionId, factory.sleepSessionRepository, factory.settings, factory.renleFenRepository, factory.dateTimeUtils, nav)
        }
        0, 2 -> {
          val sleepSessionId = SessionIdLambda(viewModel, 1)
          val nav = viewModel.sessionStopwatch
          PrimarySleepNotesModel(uiState, renleFen, sleepSessionId, factory.sleepSessionRepository, factory.settings, factory.renleFenRepository, factory.dateTimeUtils, nav)
        }
        else -> throw NoWhenBranchMatchedException()
      }
    }
    27 -> {
      val view = (receiver as WidgetsFragment).bindingRoot()
      var missingId = R.id.adjustTimesLabel
      var binding: FragmentWidgetsViewBinding? = null
      // missingId names the first required view that is absent. adjustTimesLabel is checked but
      // not kept in the binding.
      if ((yc.b_2.m(view, R.id.adjustTimesLabel) as TextView?) != null) {
        missingId = R.id.widgetList
        val widgetList = yc.b_2.m(view, R.id.widgetList) as RecyclerView?
        if (widgetList != null) {
          binding = FragmentWidgetsViewBinding(view as LinearLayout, widgetList)
        }
      }
      binding ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    else -> throw IllegalArgumentException("No branch for kind $kind")
  }
}
