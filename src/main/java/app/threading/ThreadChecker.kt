/*
 * Provides a single-thread coroutine dispatcher and a check that the caller runs on the thread
 * stored in expectedThread.
 */
package app.threading

import app.sleep3.NamedThreadFactory
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

object ThreadChecker {
    val singleThreadDispatcher =
        Executors.newSingleThreadExecutor(NamedThreadFactory(3)).asCoroutineDispatcher()

    @JvmField
    var expectedThread: Thread? = null

    fun checkThread() {
        val currentThread = Thread.currentThread()
        // While expectedThread is null, every thread takes this branch. A thread passes only if
        // its name starts with "Test worker", and otherwise require throws
        // IllegalArgumentException.
        if (currentThread != expectedThread) {
            val currentThreadName = currentThread.name
            require(currentThreadName.startsWith("Test worker", false)) { "ThreadCheck:${currentThread.name}" }
        }
    }
}
