/*
 * Resumption frame for owner.writeData: it saves the resumed value, sets the sign bit of state and
 * calls writeData again with itself and null, false arguments, so that call can resume where it
 * suspended.
 */
package app.coroutines

import lr.c_2 as BaseContinuation
import kotlin.jvm.internal.Ref
import lr.raw

class SuspendingCallContinuation(val owner: DataStoreCore, completion: BaseContinuation?) :
    BaseContinuation(completion) {
    var counter: Ref.IntRef? = null
    var state = 0
    var result: Any? = null

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = resumed.raw()
        this.result = result
        this.state = this.state or Integer.MIN_VALUE
        return this.owner.writeData(null, false, this)
    }
}
