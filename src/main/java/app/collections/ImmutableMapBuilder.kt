/*
 * Mutable map whose build call produces an immutable map.
 */
package app.collections

interface ImmutableMapBuilder<K, V> : MutableMap<K, V> {
    fun build(): ImmutableMap<K, V>
}
