/*
 * Builds one of four values on demand from a captured receiver, picking the body by an integer
 * kind. Two kinds bind a fragment's root view into a view-binding object. They check required
 * child ids in a fixed order and, if a check yields null, throw with the name of that id. One kind
 * turns a fragment's "sessionId" argument into container parameters. Another builds a sleep-notes
 * model whose session-id callback depends on the source ordinal. Nothing is cached, so each invoke
 * call repeats the lookups and creates new objects.
 */
package app.lambda

import androidx.fragment.app.Fragment
import app.color.AppContainer
import util.BundleArgs
import app.callback.CallbackAdapter as SessionIdLambda
import com.dorbenor.app.ui.renlefen.RenleFenViewModel
import app.renlefen.RenleFenViewModel as PrimarySleepNotesModel
import app.renlefen.RenleFenViewModel as SecondarySleepNotesModel
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorbenor.app.R
import app.ui.binding.RecyclerListBinding as FragmentWidgetsViewBinding
import app.coroutine.ReorderWidgetsFragment as WidgetsFragment
import app.prirovel.PersonalisationFragment
import com.dorbenor.app.ui.log.personalisation.PersonalGoalItemView
import databinding.FragmentPersonalizationViewBinding

/**
 * Runs one of several small lambda bodies, chosen by [kind], against the captured [receiver].
 */
class DispatchingLambda(
  val receiver: Any?,
  val kind: Int,
) : Function0<Any?> {
  /**
   * A kind without a branch here throws (see DispatchingLambdaPending.kt and DispatchingLambdaUnused.kt). A receiver
   * of the wrong type for its kind throws ClassCastException.
   */
  override fun invoke(): Any? = when (kind) {
    17 -> {
      // requireArguments throws IllegalStateException when the fragment has no arguments, so this
      // kind must only run once arguments have been set.
      val arguments = (receiver as Fragment).requireArguments()
      AppContainer.parametersOf(BundleArgs.get(arguments, "sessionId"))
    }
    19 -> {
      val view = (receiver as PersonalisationFragment).bindingRoot()
      // Tracks the id looked up last, so a missing view can be named.
      var missingId = R.id.adjustTimesLabel
      var binding: FragmentPersonalizationViewBinding? = null
      // Each step stores the next id in missingId before its lookup, so a null result leaves that
      // id to be named in the exception. For example, if asleepTime yields null, missingId is
      // R.id.asleepTime. The two TextView results are only null-checked and are never passed to
      // the binding.
      if ((yc.b_2.m(view, R.id.adjustTimesLabel) as TextView?) != null) {
        missingId = R.id.asleepTime
        val asleepTime = yc.b_2.m(view, R.id.asleepTime) as PersonalGoalItemView?
        if (asleepTime != null) {
          missingId = R.id.awakeDuration
          val awakeDuration = yc.b_2.m(view, R.id.awakeDuration) as PersonalGoalItemView?
          if (awakeDuration != null) {
            missingId = R.id.goalsContainer
            val goalsContainer = yc.b_2.m(view, R.id.goalsContainer) as LinearLayout?
            if (goalsContainer != null) {
              missingId = R.id.goalsDescription
              if ((yc.b_2.m(view, R.id.goalsDescription) as TextView?) != null) {
                missingId = R.id.onset
                val onset = yc.b_2.m(view, R.id.onset) as PersonalGoalItemView?
                if (onset != null) {
                  missingId = R.id.sleepDuration
                  val sleepDuration = yc.b_2.m(view, R.id.sleepDuration) as PersonalGoalItemView?
                  if (sleepDuration != null) {
                    missingId = R.id.wakeupTime
                    val wakeupTime = yc.b_2.m(view, R.id.wakeupTime) as PersonalGoalItemView?
                    if (wakeupTime != null) {
                      // This runs only when all seven lookups are non-null. The root must also be
                      // a LinearLayout, or the cast throws ClassCastException.
                      binding = FragmentPersonalizationViewBinding(view as LinearLayout, asleepTime, awakeDuration, goalsContainer, onset, sleepDuration, wakeupTime)
                    }
                  }
                }
              }
            }
          }
        }
      }
      binding ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    21 -> {
      val viewModel = receiver as RenleFenViewModel
      val args = viewModel.renleFenContext
      val renleFen = viewModel.renleFen
      val uiState = viewModel.stateView
      val factory = viewModel.factory
      // Ordinal 1 builds the secondary model with callback kind 2, and ordinals 0 and 2 build the
      // primary one with kind 1. Both aliases import the same class, so the branches differ only
      // in that kind. Any other ordinal throws.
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
      // This follows the kind 19 pattern with two ids. adjustTimesLabel is only null-checked, and
      // widgetList is the one child stored in the binding.
      var missingId = R.id.adjustTimesLabel
      var binding: FragmentWidgetsViewBinding? = null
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
