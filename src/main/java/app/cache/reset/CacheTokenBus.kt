/*
 * Hands each dispatched cache token, one token at a time, to every observer function kept in a
 * weak-keyed map.
 */
package app.cache.reset

import java.util.WeakHashMap

class CacheTokenBus {

    val observers = WeakHashMap<((CacheTarget) -> Unit), ((CacheTarget) -> Unit)>()

    fun dispatchTokens(vararg tokens: CacheTarget) {
        tokens.forEach { token ->
            observers.forEach { (k, _) ->
                k?.invoke(token)
            }
        }
    }
}
