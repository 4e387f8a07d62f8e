package debug

import config.StringResources

/**
 * Whether debug log lines are built and written: only while a Timber tree is planted.
 */
object DebugFlags {
    val verboseLogging: Boolean get() = StringResources.loggingEnabled
    val loggingEnabled: Boolean get() = StringResources.loggingEnabled
    val enabled: Boolean get() = StringResources.loggingEnabled
}
