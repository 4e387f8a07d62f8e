package zr

/** Kotlin's KFunction (a callable reference) under the short name that the compiled bodies cast to. */
typealias f_2 = kotlin.reflect.KFunction<*>
