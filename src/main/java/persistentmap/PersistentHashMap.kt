/*
 * Immutable map backed by a hash trie at root, with its size stored rather than counted. Lookups
 * hash the key, using 0 for null, and pass the hash with 0 to the root. equals chooses a
 * structural trie comparison by the other map's type.
 */
package persistentmap

import app.collections.ImmutableMap
import app.util.MapBuilderWrapper
import app.util.MapWrapper
import kotlin.collections.AbstractMap

class PersistentHashMap(val root: TrieNode, override val size: Int) : AbstractMap<Any?, Any?>(), ImmutableMap<Any?, Any?> {
    override fun containsKey(key: Any?): Boolean {
        val hashCode = key?.hashCode() ?: 0
        return root.containsKeyAt(hashCode, key, 0)
    }

    override fun equals(other: Any?): Boolean {
        val map = other as? Map<*, *>
        if (map != null) {
            // Identity wins first. Otherwise the sizes must match before any trie walk, and a map
            // of none of the four listed types falls back to AbstractMap's entry-by-entry
            // equality.
            return other === this ||
                    this.size == map.size &&
                    when (map) {
                        is MapWrapper ->
                            this.root.equalsWith(map.hashMap.root, EntryMatcher.keyEquality)

                        is MapBuilderWrapper ->
                            this.root.equalsWith(map.storage.root, EntryMatcher.entryKeyEquality)

                        is PersistentHashMap ->
                            this.root.equalsWith(map.root, EntryMatcher.objectEquality)

                        is MapStorage ->
                            this.root.equalsWith(map.root, EntryMatcher.mapObjectEquality)

                        else ->
                            super.equals(other)
                    }
        } else {
            return false
        }
    }

    override fun get(key: Any?): Any? {
        val hashCode = key?.hashCode() ?: 0
        return root.getAt(hashCode, key, 0)
    }

    /**
     * The entry and key sets are MapView instances over this map that differ only in kind, 0 or 1.
     */
    override val entries: Set<Map.Entry<Any?, Any?>>
        get() = MapView(this, 0)

    override val keys: Set<Any?>
        get() = MapView(this, 1)

    override val values: Collection<Any?>
        get() = ValuesView(this)

    companion object {
        val EMPTY = PersistentHashMap(TrieNode.EMPTY, 0)
    }
}
