package com.dorbenor.app.model

/**
 * The rating that the user gives a night, NOT_SET until rated; stored in SleepSession.sleepRating by [value].
 */
enum class SleepRating(val value: Int) {
    NOT_SET(0),
    RATING_1(1),
    RATING_2(2),
    RATING_3(3),
    RATING_4(4),
    RATING_5(5);

    companion object {
        /** An unknown value throws, like the other stored enums. */
        fun fromValue(value: Int): SleepRating =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Invalid id: $value")

        fun fromInt(value: Int): SleepRating = fromValue(value)
    }
}
