package util

/** A lazy value of a view, made on the main thread on first use, so it takes no lock. */
fun <T> viewLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
