package ht

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

/** Koin's Compose scope under the short name that the compiled bodies call. */
object a_2 {
    /** currentKoinScope(): the Koin scope of the composition (the root scope unless one is provided). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(composer: Composer): Scope {
        val body: @Composable () -> Scope = { currentKoinScope() }
        return (body as (Composer, Int) -> Scope).invoke(composer, 0)
    }
}
