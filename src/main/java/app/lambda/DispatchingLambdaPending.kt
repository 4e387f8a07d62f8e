// Branches of DispatchingLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 21: com/dorbenor/app/ui/renlefen/RenleFenViewModel.kt (as LazyValueProvider)
// 27: app/coroutine/ReorderWidgetsFragment.kt
// (their bodies use names no built file holds: RenleFenViewModel, callbacks.SessionIdLambda, notes.*SleepNotesModel,
// databinding.FragmentWidgetsViewBinding, ReorderWidgetsFragment.bindingRoot, yc.b_2)
package app.lambda

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.SessionIdLambda
import com.dorbenor.app.R
import com.dorbenor.app.ui.renlefen.RenleFenViewModel
import databinding.FragmentWidgetsViewBinding
import notes.PrimarySleepNotesModel
import notes.SecondarySleepNotesModel
import app.coroutine.ReorderWidgetsFragment as WidgetsFragment

class DispatchingLambdaPending(
  val receiver: Any?,
  val kind: Int,
) : Function0<Any?> {
  override fun invoke(): Any? = when (kind) {
    21 -> {
      val viewModel = receiver as RenleFenViewModel
      val args = viewModel.args
      val renleFen = viewModel.renleFen
      val uiState = viewModel.uiState
      val factory = viewModel.itemFactory
      // The choice depends on enum ordinals, so reordering the source enum changes which model is
      // built. Ordinal 1 gets SessionIdLambda kind 2. Ordinals 0 and 2 get kind 1.
      when (args.source.ordinal) {
        1 -> {
          val sleepSessionId = SessionIdLambda(viewModel, 2)
          val nav = viewModel.nav
          SecondarySleepNotesModel(uiState, renleFen, sleepSessionId, factory.notesRepository, factory.noteSettings, factory.sessionRepository, factory.analytics, nav)
        }
        0, 2 -> {
          val sleepSessionId = SessionIdLambda(viewModel, 1)
          val nav = viewModel.nav
          PrimarySleepNotesModel(uiState, renleFen, sleepSessionId, factory.notesRepository, factory.noteSettings, factory.sessionRepository, factory.analytics, nav)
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
