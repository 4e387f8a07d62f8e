package app.gate

import kotlinx.serialization.descriptors.SerialDescriptor
import zs.j_2
import java.util.concurrent.ConcurrentHashMap

/**
 * Cache of values keyed by descriptor and key.
 */
class DescriptorCache(kind: Int) {
    val cache: ConcurrentHashMap<SerialDescriptor, Map<j_2, Any>> = when (kind) {
        // Kind 1 starts with an initial capacity of 16
        1 -> ConcurrentHashMap(16)
        else -> ConcurrentHashMap()
    }

    /**
     * Returns null when the descriptor has no map, or when its map lacks the key.
     */
    fun get(descriptor: SerialDescriptor, key: j_2): Any? {
        return cache[descriptor]?.get(key)
    }
}
