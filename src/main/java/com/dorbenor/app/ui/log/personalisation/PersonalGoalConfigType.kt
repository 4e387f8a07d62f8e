package com.dorbenor.app.ui.log.personalisation

/**
 * The measures that a personal goal can be set for.
 */
enum class PersonalGoalConfigType {
    SLEEP_DURATION,
    FELL_ASLEEP,
    WOKE_UP,
    ONSET,
    AWAKE_DURATION,
}
