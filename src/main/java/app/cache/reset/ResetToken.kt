package app.cache.reset

/** The tokens that the debug screen's database erase dispatches first: the caches made with them forget their values. */
object ResetToken : CacheTarget()

object ClearToken : CacheTarget()
