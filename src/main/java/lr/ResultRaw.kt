@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NOTHING_TO_INLINE")

package lr

/**
 * The raw form in which ContinuationImpl hands a resumed Result to invokeSuspend: the value itself, or the
 * failure holder that throwOnFailure checks. Kotlin bodies that read their resume argument untyped take it so.
 */
inline fun Result<Any?>.raw(): Any? = value

/** throwOnFailure on that raw form: a failure is rethrown, a value passes. */
fun throwOnFailure(raw: Any?) {
    if (raw is Result.Failure) throw raw.exception
}

/** The same, called on the raw value. */
@JvmName("throwOnFailureOf")
fun Any?.throwOnFailure() = throwOnFailure(this)

/** A raw value boxed in Result, as the Java continuation frames of Result-returning suspend functions hand it back. */
fun boxResult(raw: Any?): Any = Result<Any?>(raw)

/** exceptionOrNull on that raw form: the failure's exception, or null for a value. */
fun exceptionOrNullOf(raw: Any?): Throwable? = (raw as? Result.Failure)?.exception
