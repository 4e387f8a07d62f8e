/*
 * Returns a default value for an integer kind, re-evaluating the chosen branch on every invoke, so
 * kinds 4 and 20 build a new object each call, unlisted kinds yield true and several kinds throw
 * instead of returning.
 */
package com.dorbenor.app.ui.sounds

import androidx.lifecycle.ViewModelStore
import okhttp3.OkHttpClient
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/** Default value and factory lambdas, selected by [kind]. */
class DefaultValueProvider(val kind: Int) : () -> Any? {

    /**
     * The opt-in covers the internal Koin registry read for kind 18.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        4 -> ViewModelStore()
        13 -> Unit
        14 -> Unit
        15 -> true
        16 -> throw UnsupportedOperationException("Use AppTheme/View to get LocalDisplay")
        // Returns the started Koin instance; if Koin was never started this throws
        // IllegalStateException.
        17 -> GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        18 -> {
            val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            koin.scopeRegistry.rootScope
        }
        19 -> error("Unexpected call to default provider")
        20 -> OkHttpClient()
        22 -> null
        23 -> throw RuntimeException("!Explicit App crash test!")
        25 -> false
        // Builds a map from each CharDirectionality value to its entry; if two entries shared a
        // value, the last one would win.
        26 -> CharDirectionality.entries.associateBy { it.value }
        27 -> Unit
        28 -> Unit
        else -> true
    }
}
