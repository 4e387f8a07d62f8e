package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** Compose's AnimatedContent under the short name that the compiled bodies call. */
object a_2 {
    /**
     * AnimatedContent(targetState) with the default transition: [content] (a composable lambda taking the
     * AnimatedContentScope and the state) shows each new state as it comes; bit 1 of [mask] leaves the
     * modifier out.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        targetState: Int, modifier: Modifier?, transitionSpec: Any?, contentAlignment: Any?, label: String?,
        contentKey: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable () -> Unit = {
            AnimatedContent(
                targetState = targetState,
                modifier = if (mask and 2 != 0) Modifier else modifier ?: Modifier,
                content = { state ->
                    if (content is ComposableLambda) content.invoke(this, state, currentComposer, 0)
                    else (content as Function4<AnimatedContentScope, Int, Composer, Int, Unit>).invoke(this, state, currentComposer, 0)
                },
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
