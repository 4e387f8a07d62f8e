package app.concurrency

/** The identity hash of [obj] in hex, as dispatchers show it in their toString. */
fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
