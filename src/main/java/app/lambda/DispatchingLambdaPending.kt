// Branches of DispatchingLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 27: app/coroutine/ReorderWidgetsFragment.kt
// (its body uses names no built file holds: databinding.FragmentWidgetsViewBinding, ReorderWidgetsFragment.bindingRoot, yc.b_2)
package app.lambda

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorbenor.app.R
import databinding.FragmentWidgetsViewBinding
import app.coroutine.ReorderWidgetsFragment as WidgetsFragment

class DispatchingLambdaPending(
  val receiver: Any?,
  val kind: Int,
) : Function0<Any?> {
  override fun invoke(): Any? = when (kind) {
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
