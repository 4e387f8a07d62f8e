/*
 * Queues submitted runnables and hands them, one at a time and in submission order, to a wrapped
 * Executor (mode 1) or SelectableExecutor (mode 0). execute wraps each runnable so that its
 * finally block calls scheduleNext. scheduleNext polls the next task under lock, stores it in
 * active and hands it on. A null active marks the queue as idle, so the next execute call restarts
 * the chain. Both modes follow the same steps and differ only in the cast applied to executor.
 */
package app.ui

import analytics.SelectableExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Executor that runs the submitted tasks one at a time, in submission order, on a wrapped executor.
 */
class SerialExecutor private constructor(
    val executor: Any,
    val mode: Int
) : Executor {

    /**
     * Provides serial executor that forwards all work to [executor].
     */
    constructor(executor: Executor) : this(executor as Any, 1)

    /**
     * The mode chosen here decides the cast in scheduleNext, so the cast always matches the type
     * passed in.
     */
    constructor(executor: SelectableExecutor) : this(executor as Any, 0)

    val tasks: ArrayDeque<Runnable> = ArrayDeque()

    val lock = Any()

    /**
     * This is non-null from the moment a task is handed over until the last queued task finishes
     * and poll returns null.
     */
    var active: Runnable? = null

    // lock protects tasks and active
    // 下一个
    fun scheduleNext() {
        when (mode) {
            0 -> {
                synchronized(lock) {
                    // poll returns null on an empty queue; that sets active to null and nothing is
                    // executed.
                    tasks.poll().also {
                        active = it
                        it?.let { (executor as SelectableExecutor).execute(it) }
                    }
                }
            }
            1 -> {
                synchronized(lock) {
                    active = tasks.poll()
                    active?.let { (executor as Executor).execute(it) }
                }
            }
        }
    }

    override fun execute(runnable: Runnable) {
        when (mode) {
            0 -> {
                synchronized(lock) {
                    tasks.add(
                        Runnable {
                            // The finally block makes sure the next task is scheduled even if
                            // runnable throws; without it, active would stay set and the queue
                            // would stall.
                            try {
                                runnable.run()
                            } finally {
                                scheduleNext()
                            }
                        }
                    )
                    // Only an idle executor starts a task here. For example, if B is submitted
                    // while A runs, B waits in tasks until A's finally block polls it.
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }
            1 -> {
                synchronized(lock) {
                    // offer and add both append to the tail of the unbounded ArrayDeque, so both
                    // modes keep FIFO order.
                    tasks.offer(
                        Runnable {
                            try {
                                runnable.run()
                            } finally {
                                scheduleNext()
                            }
                        }
                    )
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }
        }
    }

}
