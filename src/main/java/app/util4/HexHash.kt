package app.util4

/**
 * The object's hash code in hex, as Object.toString shows it; tells apart instances of one class in the log.
 */
fun toHexHash(value: Any): String = Integer.toHexString(value.hashCode())
