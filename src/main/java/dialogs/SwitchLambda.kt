package dialogs

import android.os.Bundle

/**
 * One function class stands in for several lambdas. The mode picks the branch and fixes the types
 * expected in primary, secondary and the argument. A mode without a branch here (SwitchLambdaUnused
 * holds the others) throws.
 */
class SwitchLambda(
    val primary: Any?,
    val number: Int,
    val mode: Int,
    val secondary: Any?
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (mode) {
            0 -> {
                val requestKey = primary as String?
                val extra = secondary as Pair<*, *>?
                val bundle = argument as Bundle
                // Writes the keys DeleteConfirmDialog reads back: "requestKey" for the result key
                // and "body" for the body text resource. The optional pair adds one more string
                // entry.
                bundle.putString("requestKey", requestKey)
                bundle.putInt("body", number)
                if (extra != null) {
                    bundle.putString(extra.component1() as String?, extra.component2() as String?)
                }
                return Unit
            }
            else -> throw IllegalArgumentException("No branch for kind $mode")
        }
    }
}
