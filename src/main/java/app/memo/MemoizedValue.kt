package app.memo

import java.util.Arrays

class MemoizedValue {
    @JvmField var keys: Array<out Any?> = emptyArray<Any?>()
    @JvmField var value: Any? = null

    fun remember(keys: Array<out Any?>, block: () -> Any?): Any? {
        // keys start empty, so a first call with an empty array counts as unchanged and returns
        // null without running block.
        val keysChanged = !Arrays.equals(keys, this.keys)
        // Copied so later changes to the caller's array cannot alter the next comparison.
        this.keys = Arrays.copyOf(keys, keys.size)

        value = if (keysChanged) block() else value
        return value
    }
}
