package q1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda made from its group [key] and [block] (a FunctionN whose last two parameters
 * are the Composer and the $changed flags); hands on to the runtime's composable lambda, which
 * keeps the recompose scopes of its callers when tracked.
 */
class b_2 internal constructor(internal val impl: ComposableLambda) : ComposableLambda by impl {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block))

    override fun equals(other: Any?): Boolean = other is b_2 && other.impl === impl

    override fun hashCode(): Int = impl.hashCode()
}

/**
 * [content] as the composable function type that the caller names, unchecked: a b_2 is a function of every arity,
 * which a checked cast to a function type with parameters takes for arity 2 and refuses.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(content: Any): T = content as T
