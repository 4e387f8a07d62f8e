package app.logging

import android.util.Log
import timber.log.Timber

/**
 * The app's log: one shared logger, reached as AppLogger itself or through its logger, instance,
 * shared and tree handles. Lines go to Logcat under the tag last set, "App" until then, and to the
 * Timber trees that the start plants (CrashLogger's keeps them in the feedback log).
 */
object AppLogger {
    @JvmStatic
    val logger: AppLogger get() = this

    @JvmStatic
    val instance: AppLogger get() = this

    @JvmStatic
    val shared: AppLogger get() = this

    @JvmStatic
    val tree: AppLogger get() = this

    @JvmStatic
    val log: AppLogger get() = this

    @Volatile
    private var currentTag: String = "App"

    @JvmStatic
    fun tag(tag: String): AppLogger {
        currentTag = tag
        return this
    }

    @JvmStatic
    fun setTag(tag: String) {
        currentTag = tag
    }

    @JvmStatic
    fun log(message: String) {
        Log.i(currentTag, message)
        Timber.tag(currentTag).i(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(currentTag, message)
        Timber.tag(currentTag).d(message)
    }

    @JvmStatic
    fun d(message: String) = debug(message)

    @JvmStatic
    fun info(message: String) {
        Log.i(currentTag, message)
        Timber.tag(currentTag).i(message)
    }

    @JvmStatic
    fun i(message: String) = info(message)

    @JvmStatic
    fun warn(message: String, error: Throwable? = null) {
        Log.w(currentTag, message, error)
        Timber.tag(currentTag).w(error, message)
    }

    @JvmStatic
    fun logWarning(message: String, error: Throwable? = null) = warn(message, error)

    @JvmStatic
    @JvmOverloads
    fun error(message: String, error: Throwable? = null) {
        Log.e(currentTag, message, error)
        Timber.tag(currentTag).e(error, message)
    }

    @JvmStatic
    fun error(error: Throwable) {
        Log.e(currentTag, error.message, error)
        Timber.tag(currentTag).e(error)
    }

    @JvmStatic
    fun e(error: Throwable) = error(error)

    @JvmStatic
    fun warning(message: String, error: Throwable? = null) = warn(message, error)

    @JvmStatic
    fun logException(error: Throwable) = error(error)

    @JvmStatic
    fun e(message: String, error: Throwable? = null) = error(message, error)
}
