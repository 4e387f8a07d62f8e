package com.dorbenor.app.model

import androidx.annotation.StringRes
import app.items.Item
import catalog.ItemCatalog
import com.dorbenor.app.R

/**
 * Where the phone lies during a night; stored in SleepSession.devicePlacement and Recording.devicePlacement by [value].
 */
enum class DevicePlacement(val value: Int, @StringRes val stringRes: Int) : Item {
    MATTRESS(0, R.string.device_placement_mattress),
    SIDE_TABLE(1, R.string.device_placement_side_table);

    override fun getId(): Int = value

    override fun getKey(): Int = value

    companion object {
        val factory = ItemCatalog(entries, null)

        /** An unknown value throws, like the other stored enums. */
        fun fromValue(value: Int): DevicePlacement =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Invalid id: $value")

        fun fromId(id: Int): DevicePlacement = fromValue(id)
    }
}
