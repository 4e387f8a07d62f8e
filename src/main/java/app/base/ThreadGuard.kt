package app.base

object ThreadGuard {

    fun assertMainThread() = with(q.a_2.Y()) {
        // Throws IllegalArgumentException that names the current thread when the check fails.
        require(Z()) { "Execution is not onMainThread, thread:" + Thread.currentThread() }
    }
    val mainThreadExecutor = q.a_2.f
}
