package app.lambda

import androidx.fragment.app.Fragment
import app.color.AppContainer
import util.BundleArgs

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
      val arguments = (receiver as Fragment).requireArguments()
      AppContainer.parametersOf(BundleArgs.get(arguments, "sessionId"))
    }
    else -> throw IllegalArgumentException("No branch for kind $kind")
  }
}
