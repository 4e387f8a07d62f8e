package app.dispatch

import app.concurrency.CoroutineDispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Runs its tasks on [dispatcher] with at most [parallelism] of them at a time: queued tasks are drained by
 * up to that many workers, each dispatched once to the underlying dispatcher.
 */
class ParallelismLimitedDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val parallelism: Int,
) : CoroutineDispatcher() {

    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val runningWorkers = AtomicInteger(0)

    override fun dispatchTask(context: CoroutineContext, task: Runnable) {
        queue.add(task)
        if (tryAllocateWorker()) dispatcher.dispatchTask(context, Runnable { runWorker() })
    }

    private fun tryAllocateWorker(): Boolean {
        while (true) {
            val running = runningWorkers.get()
            if (running >= parallelism) return false
            if (runningWorkers.compareAndSet(running, running + 1)) return true
        }
    }

    private fun runWorker() {
        while (true) {
            var task = queue.poll()
            while (task != null) {
                try {
                    task.run()
                } catch (e: Throwable) {
                    runningWorkers.decrementAndGet()
                    throw e
                }
                task = queue.poll()
            }
            runningWorkers.decrementAndGet()
            // A task queued after the last poll but before the decrement still needs a worker.
            if (queue.isEmpty() || !tryAllocateWorker()) return
        }
    }
}
