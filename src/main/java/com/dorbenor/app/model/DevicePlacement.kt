package com.dorbenor.app.model

/**
 * Where the phone lies during a night; stored in SleepSession.devicePlacement and Recording.devicePlacement by [value].
 */
enum class DevicePlacement(val value: Int) {
    MATTRESS(0),
    SIDE_TABLE(1);

    companion object {
        /** An unknown value throws, like the other stored enums. */
        fun fromValue(value: Int): DevicePlacement =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Invalid id: $value")

        fun fromId(id: Int): DevicePlacement = fromValue(id)
    }
}
