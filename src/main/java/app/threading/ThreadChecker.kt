package app.threading

import app.sleep3.NamedThreadFactory
import `is`.c1_2
import kotlin.text.x_2
import java.util.concurrent.Executors

object ThreadChecker {
    val singleThreadDispatcher = c1_2(
        Executors.newSingleThreadExecutor(NamedThreadFactory(3))
    )

    var expectedThread: Thread? = null

    /**
     * Passes on expectedThread. Any other thread must pass the "Test worker" name check, or
     * require throws IllegalArgumentException. While expectedThread is null, every thread is
     * checked by name.
     */
    fun checkThread() {
        val currentThread = Thread.currentThread()
        if (currentThread != expectedThread) {
            val currentThreadName = currentThread.name
            require(x_2.n(currentThreadName, "Test worker", false)) { "ThreadCheck:${currentThread.name}" }
        }
    }
}
