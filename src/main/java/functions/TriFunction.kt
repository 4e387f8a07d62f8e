package functions

/** Kotlin's three-argument function type, under the name that the merged lambda classes implement. */
typealias TriFunction = Function3<Any?, Any?, Any?, Any>
