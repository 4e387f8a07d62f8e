package com.dorbenor.charts

/**
 * Direction of a chart sample against the one before it.
 */
enum class EntryType {
    awake,
    up,
    down,
    duplicate;

    companion object {
        @JvmStatic
        fun resolveEntryType(entryValue: Float, previousEntryValue: Float): EntryType =
            EntryTypeResolver.resolveEntryType(entryValue, previousEntryValue)
    }
}
