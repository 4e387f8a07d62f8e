package hr

/** kotlin.Lazy, under the short name that the callers read getValue() from (Kotlin callers). */
typealias i_2 = Lazy<Any?>
