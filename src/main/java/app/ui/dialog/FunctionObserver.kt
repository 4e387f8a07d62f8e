/*
 * Adapts an (Any?) -> Unit lambda to a LiveData Observer, with equality and hash taken from the
 * wrapped function.
 */
package app.ui.dialog

import androidx.lifecycle.Observer as n0_2
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : n0_2<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters wrapping the same function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is n0_2<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
