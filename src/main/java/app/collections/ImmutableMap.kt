/*
 * Marks a read-only map as immutable and adds no members to Map.
 */
package app.collections

interface ImmutableMap<K, out V> : Map<K, V>
