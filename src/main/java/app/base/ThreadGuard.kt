/*
 * Checks for the main thread, throwing IllegalArgumentException that names the current thread, and
 * exposes the main-thread executor.
 */
package app.base

import androidx.arch.core.executor.ArchTaskExecutor

object ThreadGuard {

    fun assertMainThread() = with(ArchTaskExecutor.getInstance()) {
        require(isMainThread) { "Execution is not onMainThread, thread:" + Thread.currentThread() }
    }
    val mainThreadExecutor = ArchTaskExecutor.getMainThreadExecutor()
}
