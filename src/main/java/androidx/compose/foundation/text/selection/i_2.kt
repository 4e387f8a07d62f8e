/*
 * Function object whose invoke, for every kind, writes a request key, a daily goal id, a sleep
 * session id and a session-start flag from its fields into the Bundle it receives. The two
 * constructors store the same fields in a different argument order, so c, d, e and b mean the same
 * thing whichever one is used.
 */
package androidx.compose.foundation.text.selection

import android.os.Bundle

/** Single-argument functions that share one class; [a] selects the function. */
class i_2 : Function1<Any?, Any?> {
    @JvmField val a: Int
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val b: Boolean

    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, kind: Int) {
        a = kind
        c = first
        d = second
        e = third
        b = flag
    }

    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, kind: Int) {
        a = kind
        c = first
        b = flag
        d = second
        e = third
    }

    override fun invoke(input: Any?): Any? {
        when (a) {
            else -> {
                // Throws ClassCastException unless c is a String or null, d and e are Long or
                // null, and input is a Bundle.
                val requestKey = c as String?
                val dailyGoalId = d as Long?
                val sleepSessionId = e as Long?
                val bundle = input as Bundle
                bundle.putString("REQUEST_KEY", requestKey)
                // A null id is written as 0L, so readers see the same value for null and for zero.
                bundle.putLong("DAILY_GOAL_ID", dailyGoalId ?: 0L)
                bundle.putLong("SLEEP_SESSION_ID", sleepSessionId ?: 0L)
                bundle.putBoolean("IS_AT_SESSION_START", b)
                return Unit
            }
        }
    }
}
