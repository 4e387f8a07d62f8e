package app.memo

import java.util.Arrays

class MemoizedValue {
    @JvmField var keys: Array<out Any?> = emptyArray<Any?>()
    @JvmField var value: Any? = null
    private var initialized = false

    fun remember(keys: Array<out Any?>, block: () -> Any?): Any? {
        // The first call always runs block, even when keys is empty.
        val keysChanged = !initialized || !Arrays.equals(keys, this.keys)
        initialized = true
        // Copied so later changes to the caller's array cannot alter the next comparison.
        this.keys = Arrays.copyOf(keys, keys.size)

        value = if (keysChanged) block() else value
        return value
    }
}
