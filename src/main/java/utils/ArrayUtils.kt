package utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Shared helpers that the code reaches under this name. */
object ArrayUtils {

    /** The executor that work without one of its own runs on: a shared background pool. */
    @JvmField
    val DEFAULT_EXECUTOR: Executor = Executors.newCachedThreadPool()
}
