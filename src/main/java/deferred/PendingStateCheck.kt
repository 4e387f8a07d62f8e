/*
 * Acts as a no-argument function over a FocusStateHolder: mode 0 returns whether state is pending,
 * and any other mode returns the result of owner.evaluate().
 */
package deferred

class PendingStateCheck(
    val owner: FocusStateHolder,
    val mode: Int
) : () -> Any {
    override operator fun invoke(): Any {
        return when (mode) {
            // Pending means the stored value differs from a fresh computeValue(), a timestamp is
            // set, or the flag is on.
            0 -> {
                // Long.MIN_VALUE stands for an unset timestamp
                owner.valueState.value != owner.computeValue() || owner.clock.timestamp() != Long.MIN_VALUE ||
                        owner.flagState.value
            }

            else -> {
                owner.evaluate()
            }
        }
    }
}
