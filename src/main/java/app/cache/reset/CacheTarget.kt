package app.cache.reset

/**
 * A token that CacheTokenBus dispatches: each ResettableCache forgets its value when one of the
 * tokens it was made with comes through. The chart views reset by period; CacheTargets, the sleep
 * session data, resets every cache made with ALL.
 */
sealed class CacheTarget {
    object Default : CacheTarget()
    object DayTarget : CacheTarget()
    object WeekTarget : CacheTarget()
    object MonthTarget : CacheTarget()
    object YearTarget : CacheTarget()

    companion object {
        /** The tokens that every cache resets on. */
        val ALL: Set<CacheTarget> get() = setOf(CacheTargets)
    }
}

/** The sleep session data: dispatched when the sessions change wholesale, as on a database reset. */
object CacheTargets : CacheTarget() {
    /** This token, under the name the debug screen's cache reset dispatches. */
    val token: CacheTarget get() = this
}
