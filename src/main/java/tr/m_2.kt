package tr

/** A four-argument function (kotlin.jvm.functions.Function4), under the short name that the callers use. */
typealias m_2<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
