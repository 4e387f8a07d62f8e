/*
 * Runs commands either on a wrapped ExecutorService or inline, depending on which constructor
 * built the instance. In inline mode, a per-thread counter tracks how deeply execute calls nest.
 */
package app.executors

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import tasks.ExecutorHolder

/**
 * Either forwards wrapped commands to the given executor, or runs commands on the calling
 * thread until they nest deeper than [MAX_RECURSION], then hands them to the background executor.
 */
class DepthLimitedExecutor : Executor {
    private val delegate: Any
    private val mode: Int

    constructor(delegate: ExecutorService) {
        mode = 0
        this.delegate = delegate
    }

    constructor() {
        mode = 1
        delegate = ThreadLocal<Int>()
    }

    override fun execute(command: Runnable) {
        if (mode != 0) {
            val current = (this.delegate as ThreadLocal<Int>)
            // The depth is counted per thread. For example, if each command calls execute again
            // from inside run, calls 1 to 15 run inline and the 16th goes to the background
            // executor.
            val depth = (current.get() ?: 0) + 1
            current.set(depth)
            try {
                if (depth > MAX_RECURSION) {
                    ExecutorHolder.instance.background.execute(command)
                } else {
                    command.run()
                }
            } finally {
                // The finally block restores the depth even when the command throws, so later
                // calls on this thread start from the right count.
                decrementDepth()
            }
        } else {
            val executor = this.delegate as Executor
            executor.execute(com.google.firebase.concurrent.m_2(command, 1))
        }
    }

    /**
     * This may only be called on an instance built with the no-argument constructor; otherwise the
     * cast throws. At depth zero the thread-local entry is removed rather than set to 0.
     */
    fun decrementDepth() {
        val current = (this.delegate as ThreadLocal<Int>)
        val depth = (current.get() ?: 0) - 1
        if (depth == 0) {
            current.remove()
        } else {
            current.set(depth)
        }
    }

    companion object {
        private const val MAX_RECURSION = 15
    }
}
