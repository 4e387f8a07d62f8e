package tr

/** A three-argument function (kotlin.jvm.functions.Function3), under the short name that the callers use. */
typealias l_2 = Function3<Any?, Any?, Any?, Any?>
