package com.dorbenor.app.alarm

/** What the latest segment says during the smart alarm's window: nothing, or that the sleeper is waking up. */
enum class WakeUpType {
    NONE,
    WAKE_UP,
}
