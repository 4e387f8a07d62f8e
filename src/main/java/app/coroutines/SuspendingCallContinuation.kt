package app.coroutines

import app.continuation.impl.BaseContinuation
import kotlin.jvm.internal.Ref

class SuspendingCallContinuation(val owner: DataStoreCore, completion: BaseContinuation?) :
    BaseContinuation(completion) {
    var counter: Ref.IntRef? = null
    var state = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this as a resumption; writeData is re-entered with this continuation
        // and null, false arguments.
        this.state = this.state or Integer.MIN_VALUE
        return this.owner.writeData(null, false, this)
    }
}
