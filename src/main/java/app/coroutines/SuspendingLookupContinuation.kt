/*
 * Resumption frame for host.process: it records the resumed value, sets the sign bit of state and
 * re-enters process with itself.
 */
package app.coroutines

import lr.c_2 as BaseContinuation
import kotlin.jvm.internal.Ref
import lr.raw

class SuspendingLookupContinuation(val host: ByteString, completion: BaseContinuation?) :
    BaseContinuation(completion) {
    var state = 0
    var result: Any? = null

    /**
     * These slots are not read here and keep process's locals alive across suspension.
     */
    var scope: DataStoreCore? = null
    var holder: Ref.ObjectRef<Any>? = null
    var first: Any? = null
    var second: Any? = null
    var third:Any? = null

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = resumed.raw()
        this.result = result
        this.state = this.state or Integer.MIN_VALUE
        return this.host.process(null, this)
    }
}
