package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A helper class for locking around file operations.
 * Also locks around thread usage.
 * Thread locks are memoized, so all [NamedFileLock] objects with the same [lockName] share
 * one thread lock.
 * @param[lockName] The name that the lock file will be given.
 * @param[lockDirectory] The directory that the lock file will be put into.
 * @property[useFileLock] Enable or disable file locking. Thread locking is always enabled.
 * @constructor Creates a new lock object.
 */
class NamedFileLock(lockName: String, lockDirectory: File?, val useFileLock: Boolean) {

    /**
     * Null when no directory is given; lock() then holds only the thread lock. A name "db" gives
     * "db.lck".
     */
    val lockFile = lockDirectory?.let {
        File(it, "$lockName.lck")
    }

    // Thread lock shared by all instances with the same name in this process
    val threadLock =
        synchronized(threadLocks) { threadLocks.getOrPut(lockName) { ReentrantLock() } as Lock }

    var channel: FileChannel? = null

    /**
     * Acquire a lock around this file. Will block, then continue when successful.
     */
    fun lock(useFileLock: Boolean = this.useFileLock) {
        // Taken before the file lock, so threads of this process that share a name never request
        // the same file lock at once. Each lock() needs its own unlock().
        threadLock.lock()

        if (useFileLock) {
            try {
                // Any IOException below leaves channel null, so the caller continues holding only
                // the thread lock.
                val file = lockFile ?: throw IOException("No lock directory was provided.")

                // Create missing parent directories
                file.parentFile?.mkdirs()

                // Acquire file lock
                // Will block if a different process uses the same lock
                val lockStream = FileOutputStream(file)

                val lock = lockStream.channel
                // Closing this channel in unlock() releases the file lock.
                try {
                    lock.lock()
                } catch (e: Throwable) {
                    lockStream.close()
                    throw e
                }
                channel = lock
            } catch (e: IOException) {
                // The lock file could not be created or locked
                channel = null
            }
        }
    }

    /**
     * Release this lock. If another thread or process is waiting, it will now continue.
     */
    fun unlock() {
        try {
            // A failed close is swallowed so the thread lock below is still released.
            channel?.close()
        } catch (e: IOException) {
            // We could not close the lock
        }

        // Must run on the thread that called lock(); ReentrantLock throws otherwise.
        threadLock.unlock()
    }

    /**
     * One entry is added per distinct name and none is removed here. Access is synchronized on the
     * map.
     */
    companion object {
        /** Memoized locks. Holds thread locks. */
        val threadLocks = HashMap<String, Any>()
    }
}
