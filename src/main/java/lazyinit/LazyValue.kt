package lazyinit

/** A value made by [initializer] on first read and kept after that (kotlin.Lazy). */
class LazyValue(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
