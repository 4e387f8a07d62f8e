package app.base

/**
 * Implemented by the log fragments; one that shows an options menu names its menu resource here
 * (0: none).
 */
interface BaseFragmentCallbacks {
    val menuResId: Int
        get() = 0
}
