package app.cache.reset

import app.concurrency.CoroutineLauncher
import org.threeten.bp.LocalDateTime as DateTime
import app.color.AppContainer
import time.Clock2
import kotlinx.coroutines.coroutineScope
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Every caller holds the cache untyped; the value is read back with a cast. */
private typealias DataType = Any?

class ResettableCache(val resetPredicate: ResetCondition, val resetCacheTokens: Set<CacheTarget>, label: String) : KoinComponent {
    var cachedValue: DataType? = null

    var lastCheckedTime: DateTime? = null

    companion object {
        @JvmStatic
        fun registerResetObserver(cache: ResettableCache) {
            val bus = AppContainer.get().scope.get(CacheTokenBus::class, null, null) as CacheTokenBus
            // Forget the last check when one of this cache's tokens is dispatched
            val observer: (CacheTarget) -> Unit = { token ->
                if (cache.resetCacheTokens.contains(token)) {
                    // A null time makes TimeDuration and AfterTimeOfDay report a reset on the next
                    // computeCached.
                    cache.lastCheckedTime = null
                }
            }
            bus.observers[observer] = observer
        }
    }

    suspend fun computeCached(function: suspend () -> DataType): DataType? {
        val now = Clock2.now()
        // A null result is never treated as cached, so function runs again on the next call.
        if (cachedValue == null || resetPredicate.shouldReset(lastCheckedTime, now)) {
            // The time is stamped before computing, so if function throws, the old value is kept
            // under the new time.
            lastCheckedTime = now
            cachedValue = coroutineScope { function() }
            return cachedValue
        } else {
            return cachedValue
        }
    }

    /** Runs one of the code's suspend block classes, handed in untyped, through computeCached. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getOrLoad(block: Any): DataType? = computeCached(block as suspend () -> DataType)

    override fun getKoin(): Koin = AppContainer.koin()
}
