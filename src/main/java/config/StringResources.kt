package config

import timber.log.Timber

/**
 * Whether debug log lines are written: only when a Timber tree is planted, so that no message is
 * built for nothing.
 */
object StringResources {
    @JvmStatic
    val loggingEnabled: Boolean
        get() = Timber.treeCount > 0
}
