package com.dorbenor.app.ui.sleep

/**
 * The steps before a sleep session starts, in the order SleepStartStateMachine walks them;
 * StartSleepSessionAction shows each step's sheet by its ordinal.
 */
object StartSleepSessionStateMachine {
    enum class State {
        Init,
        MicScreen,
        DontMissNotificationScreen,
        DevicePlacement,
        MattressPlacementWarning,
        RenleFen,
        DailyGoal,
        StorageWarning,
        StartSession,
    }
}
