package uu

import timber.log.Timber

/**
 * Stands for Timber: `a` is its forest. k sets the tag of the next line; a, f and i log at info,
 * c and e at error, j formats its arguments.
 */
class c_2 private constructor() {
    class Forest {
        fun k(tag: String) {
            Timber.tag(tag)
        }

        fun a(message: String) = Timber.i(message)

        fun f(message: String) = Timber.i(message)

        fun f(message: String, vararg args: Any?) = Timber.i(message, *args)

        fun i(message: String) = Timber.i(message)

        fun j(message: String, vararg args: Any?) = Timber.i(message, *args)

        fun c(message: String, error: Throwable?) = Timber.e(error, message)

        fun e(error: Throwable?) = Timber.e(error)
    }

    companion object {
        @JvmField
        val a = Forest()
    }
}
