package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs the composable [content] at [composer]'s current place (for the shims that callers hand a composer). */
@Suppress("UNCHECKED_CAST")
fun composeAt(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** Calls a content lambda that takes one argument: a composable lambda (q1.b_2) or a plain (arg, composer, changed) function. */
@Suppress("UNCHECKED_CAST")
fun invokeContent(content: Any, arg: Any?, composer: Composer) {
    if (content is androidx.compose.runtime.internal.ComposableLambda) {
        content.invoke(arg, composer, 0)
    } else {
        (content as Function3<Any?, Composer, Int, Any?>).invoke(arg, composer, 0)
    }
}
