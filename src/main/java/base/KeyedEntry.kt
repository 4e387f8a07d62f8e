package base

/**
 * Where an upgrade screen was opened from, by the key that analytics reports for that place. The
 * second argument is the defaults mask of the callers' constructor calls; nothing is read from it.
 */
abstract class KeyedEntry(key: Any, defaults: Int) {
    val key: String = key as String
}
