package q1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/** rememberComposableLambda, tracked: one composable lambda per place, its block kept up to date. */
object g_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(key: Int, block: Any, composer: Composer): b_2 {
        val content: @Composable () -> ComposableLambda = { rememberComposableLambda(key, true, block) }
        return b_2((content as (Composer, Int) -> ComposableLambda).invoke(composer, 0))
    }

    /** The same under the longer names that the Kotlin bodies call (callers: `import q1.g_2 as ComposableLambdas`). */
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): b_2 = d(key, block, composer)

    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): b_2 = d(key, block, composer)

    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): b_2 = d(key, block, composer)

    @JvmStatic fun create(key: Int, block: Any, composer: Composer): b_2 = d(key, block, composer)

    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): b_2 = d(key, block, composer)
}
