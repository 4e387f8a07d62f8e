package tracking

/**
 * Remembers when the night tracking service last started a session.
 */
object ServiceStartTracker {
    var lastStartMillis: Long = 0L
        private set

    fun onStart() {
        lastStartMillis = System.currentTimeMillis()
    }
}
